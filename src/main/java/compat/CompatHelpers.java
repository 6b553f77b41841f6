package compat;

import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.HashMap;
import java.util.Locale;

public abstract class CompatHelpers {
    public static LocaleList createLocaleList(Locale[] list) {
        return new LocaleList(list);
    }

    public static Object getMapValue(HashMap hashMap, String name) {
        // Absent keys yield the Integer 1000; a key present with a null value still yields null,
        // not the default.
        return hashMap.getOrDefault(name, 1000);
    }

    public static void noop() {
    }

    public static void setNotImportantForAccessibility(AccessibilityNodeInfo accessibilityNodeInfo) {
        accessibilityNodeInfo.setImportantForAccessibility(false);
    }

    public static void setHintLocales(EditorInfo editorInfo, LocaleList localeList) {
        editorInfo.hintLocales = localeList;
    }
}
