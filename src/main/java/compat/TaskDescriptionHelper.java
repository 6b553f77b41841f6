package compat;

import android.app.ActivityManager;
import android.graphics.ImageDecoder;

public abstract class TaskDescriptionHelper {
    public static ActivityManager.TaskDescription createTaskDescription(String label, int color) {
        // Icon resource 0 means the description carries no icon.
        return new ActivityManager.TaskDescription(label, 0, color);
    }

    public static void setSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
