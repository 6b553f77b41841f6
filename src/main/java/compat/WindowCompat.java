package compat;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class WindowCompat {
    public static AccessibilityNodeInfo.CollectionInfo createCollectionInfo(int columnCount) {
        // Arguments are row count, column count and hierarchical: one row holding columnCount
        // columns.
        return new AccessibilityNodeInfo.CollectionInfo(1, columnCount, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createCollectionItemInfo(int rowIndex, boolean heading) {
        // Item sits at rowIndex in column 0 and spans one row and one column.
        return new AccessibilityNodeInfo.CollectionItemInfo(rowIndex, 1, 0, 1, heading);
    }

    public static void clearInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController) {
        // Value and mask are the same bit, so only that bit is set and the other appearance bits
        // are left alone.
        windowInsetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static AccessibilityNodeInfo.CollectionInfo createRowCollectionInfo(int rowCount) {
        // Single-column counterpart of createCollectionInfo: rowCount rows, one column.
        return new AccessibilityNodeInfo.CollectionInfo(rowCount, 1, false);
    }

    public static AccessibilityNodeInfo.CollectionItemInfo createRowCollectionItemInfo(int columnIndex, boolean heading) {
        return new AccessibilityNodeInfo.CollectionItemInfo(0, 1, columnIndex, 1, heading);
    }

    public static void clearLightStatusBars(WindowInsetsController windowInsetsController) {
        // The same mask with value 0 clears just that bit, undoing setLightStatusBars.
        windowInsetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
