package compat;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import insets.WindowInsetsWrapper;

public final class InsetsProvider {
    public static final InsetsProvider INSTANCE = new InsetsProvider();

    public final WindowInsetsWrapper getWindowInsets(Context context) {
        // Insets come from the window metrics current at call time, so call again after any window
        // change.
        WindowMetrics currentWindowMetrics = context.getSystemService(WindowManager.class).getCurrentWindowMetrics();
        WindowInsets windowInsets = currentWindowMetrics.getWindowInsets();
        return new WindowInsetsWrapper(windowInsets);
    }
}
