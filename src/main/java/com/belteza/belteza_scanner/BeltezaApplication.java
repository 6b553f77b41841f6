package com.belteza.belteza_scanner;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.lifecycle.CrashReportTask;

import common.SharedBase;

import handlers.CrashHandler;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class BeltezaApplication extends Application {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Each output is attempted on its own, so one failing location never stops the others. The
     * outer catch keeps this from throwing back into the uncaught-exception handler.
     */
    public final void logCrash(Throwable throwable, String title) {
        try {
            StringWriter stringWriter = new StringWriter();
            throwable.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            StringBuilder abis = new StringBuilder();
            int count = 0;
            for (String abi : Build.SUPPORTED_ABIS) {
                // The separator goes only between entries, for example "arm64-v8a, armeabi-v7a".
                if (++count > 1) {
                    abis.append(", ");
                }
                SharedBase.appendElement(abis, abi, null);
            }
            // Locale.US keeps the timestamp digits ASCII whatever the device locale is. The time
            // is in the device's default time zone.
            String report = "========================================\nCONTOSO APP CRASH LOG\n" + ("Time: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + '\n') + "Title: " + title + '\n' + ("Device: " + Build.MANUFACTURER + ' ' + Build.MODEL + '\n') + ("Android OS: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")\n") + "Supported ABIs: " + abis + '\n' + ("Fingerprint: " + Build.FINGERPRINT + '\n') + "========================================\n\n" + stackTrace + "\n========================================\n";
            Log.e("ContosoAppCrash", report);
            try {
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (externalStoragePublicDirectory != null) {
                    // The mkdirs result is ignored; a write that fails as a result is caught
                    // below.
                    externalStoragePublicDirectory.mkdirs();
                    SharedBase.writeText(new File(externalStoragePublicDirectory, "contoso_crash.txt"), report);
                }
            } catch (Exception e) {
                Log.e("ContosoAppCrash", "Could not write to Download directory", e);
            }
            try {
                File externalStorageDirectory = Environment.getExternalStorageDirectory();
                if (externalStorageDirectory != null) {
                    SharedBase.writeText(new File(externalStorageDirectory, "contoso_crash.txt"), report);
                }
            } catch (Exception e) {
                Log.e("ContosoAppCrash", "Could not write to external directory", e);
            }
            try {
                // App-specific storage, which is null when external storage is unavailable.
                File externalFilesDir = getExternalFilesDir(null);
                if (externalFilesDir != null) {
                    SharedBase.writeText(new File(externalFilesDir, "contoso_crash.txt"), report);
                }
            } catch (Exception ignored) {
            }
            Thread thread = new Thread(new CrashReportTask(1, report));
            thread.start();
            // Give the report thread at most two seconds before returning.
            try {
                thread.join(2000L);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            Log.e("ContosoAppCrash", "FATAL: Could not generate crash log", e);
        }
    }

    @Override // android.app.Application
    public final void onCreate() {
        super.onCreate();
        // The previous handler is captured before replacing it, so CrashHandler can pass crashes
        // on to it.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this, defaultUncaughtExceptionHandler));
        try {
            // Throwable is caught because a load failure arrives as an Error. The app keeps
            // running after the failure is logged.
            System.loadLibrary("flutter");
        } catch (Throwable throwable) {
            logCrash(throwable, "Native Library Load Failure (libflutter.so)");
        }
    }
}
