/*
 * Robolectric tests of the compat helpers. They check which axis accessibility collection infos
 * put a count or an index on, and that the status-bar helpers set and clear the light appearance
 * flag. They check that task descriptions, locale lists and hint locales keep their values, and
 * that the map look-up falls back only for absent keys. They also check how ExecutorHolder locks
 * are nested and that the empty iterator yields nothing.
 */
package com.belteza.belteza_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.os.LocaleList;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import compat.CompatHelpers;
import compat.InsetsProvider;
import compat.TaskDescriptionHelper;
import compat.WindowCompat;

import concurrent.ExecutorHolder;

import iterators.EmptyIterator;

import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatTest {

    @Test
    public void accessibilityInfosAndSystemBars() {
        AccessibilityNodeInfo.CollectionInfo columns = WindowCompat.createCollectionInfo(3);
        AccessibilityNodeInfo.CollectionInfo rows = WindowCompat.createRowCollectionInfo(3);
        // A count of 3 gives one row of three columns for the plain info and three rows of one
        // column for the row info, so the string reads 1x3 3x1.
        assertEquals("1x3 3x1", columns.getRowCount() + "x" + columns.getColumnCount() + " " + rows.getRowCount() + "x" + rows.getColumnCount());
        AccessibilityNodeInfo.CollectionItemInfo item = WindowCompat.createCollectionItemInfo(2, true);
        AccessibilityNodeInfo.CollectionItemInfo rowItem = WindowCompat.createRowCollectionItemInfo(2, false);
        // Index 2 goes to the row for the plain item and to the column for the row item. The
        // boolean becomes the heading flag, which is checked next.
        assertEquals("2,0 0,2", item.getRowIndex() + "," + item.getColumnIndex() + " " + rowItem.getRowIndex() + "," + rowItem.getColumnIndex());
        assertTrue(item.isHeading());
        AccessibilityNodeInfo node = new AccessibilityNodeInfo();
        // The flag is set to true first, so reading false afterwards proves the helper cleared it.
        node.setImportantForAccessibility(true);
        CompatHelpers.setNotImportantForAccessibility(node);
        assertFalse(node.isImportantForAccessibility());

        // setup runs the activity through create, start and resume, so its window and insets
        // controller exist.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WindowInsetsController controller = activity.getWindow().getInsetsController();
        WindowCompat.setLightStatusBars(controller);
        assertEquals(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, controller.getSystemBarsAppearance());
        WindowCompat.clearLightStatusBars(controller);
        // Clearing after setting leaves 0, so no other appearance flag was added along the way.
        assertEquals(0, controller.getSystemBarsAppearance());
        // This only checks that insets were obtained for a resumed activity, not what values they
        // hold.
        assertNotNull(InsetsProvider.INSTANCE.getWindowInsets(activity).insets);
    }

    @Test
    public void taskDescriptionLocalesAndLookUps() {
        ActivityManager.TaskDescription description = TaskDescriptionHelper.createTaskDescription("Scanner", 0xFF3366CC);
        assertEquals("Scanner", description.getLabel());
        // The label and the color come back exactly as they were passed.
        assertEquals(0xFF3366CC, description.getPrimaryColor());
        LocaleList locales = CompatHelpers.createLocaleList(new Locale[] {Locale.FRANCE, Locale.US});
        EditorInfo editorInfo = new EditorInfo();
        CompatHelpers.setHintLocales(editorInfo, locales);
        // The list keeps its order, so the first hint locale is the first locale given.
        assertEquals(Locale.FRANCE, editorInfo.hintLocales.get(0));
        HashMap<String, Object> values = new HashMap<>();
        // The key is mapped to null, to tell a present but null value apart from a missing key.
        values.put("present", null);
        // 1000 comes back only for the absent key; the present key returns its null value instead
        // of the fallback.
        assertEquals(1000, CompatHelpers.getMapValue(values, "absent"));
        assertNull(CompatHelpers.getMapValue(values, "present"));
    }

    @Test
    public void executorHolderKindsAndEmptyIterator() {
        // Kind 1 locks on a plain Object; kind 2 locks on a nested ExecutorHolder whose own lock
        // is a plain Object.
        assertSame(Object.class, new ExecutorHolder(1).lock.getClass());
        assertSame(Object.class, ((ExecutorHolder) new ExecutorHolder(2).lock).lock.getClass());
        EmptyIterator iterator = new EmptyIterator();
        assertFalse(iterator.hasNext());
        // next on an empty iterator returns null here instead of throwing NoSuchElementException.
        assertNull(iterator.next());
    }
}
