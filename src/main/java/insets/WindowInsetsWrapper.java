/*
 * Holds one WindowInsets value in a final field; the constructor accepts null without a check.
 */
package insets;

import android.view.WindowInsets;

public final class WindowInsetsWrapper {
    public final WindowInsets insets;

    public WindowInsetsWrapper(WindowInsets windowInsets) {
        this.insets = windowInsets;
    }
}
