/*
 * Robolectric tests of the application's crash reporting. They check that starting the app
 * installs CrashHandler as the default uncaught-exception handler. They check that a crash is
 * written as a titled report to three storage folders and printed by the report thread, and that
 * the earlier default handler still receives the throwable. They also check that one folder that
 * cannot be written does not stop the other two.
 */
package com.belteza.belteza_scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import handlers.CrashHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BeltezaApplicationTest {
    /**
     * This is the application Robolectric created from the manifest and already started, so
     * onCreate has run before each test.
     */
    private final BeltezaApplication app = (BeltezaApplication) RuntimeEnvironment.getApplication();
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    private List<String> reports() throws IOException {
        List<String> reports = new ArrayList<>();
        // The three report locations, in this order: public Downloads, the external storage root
        // and the app's own external files folder. The third test reads the list by index, so the
        // order matters.
        for (File folder : new File[] {downloads, Environment.getExternalStorageDirectory(), app.getExternalFilesDir(null)}) {
            File file = new File(folder, "contoso_crash.txt");
            // A folder without the report gives an empty string, so every contains check on it
            // fails instead of the read throwing.
            reports.add(file.isFile() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "");
        }
        return reports;
    }

    @Test
    public void startPutsCrashHandlerFirstAndReportsTheLibflutterLoadFailure() throws IOException {
        // The cast fails if the default handler is of any other type, so this also checks which
        // handler onCreate installed.
        assertSame(app, ((CrashHandler) Thread.getDefaultUncaughtExceptionHandler()).app);
        for (String report : reports()) {
            // The title line must end in a newline for this match, so the title has to be followed
            // directly by a line break.
            assertTrue(report.contains("Title: Native Library Load Failure (libflutter.so)\n"));
            assertTrue(report.contains("java.lang.UnsatisfiedLinkError"));
        }
    }

    @Test
    public void uncaughtExceptionIsReportedThenPassedToThePreviousHandler() throws IOException {
        List<Throwable> passedOn = new ArrayList<>();
        // Installed before the second onCreate, so the crash handler set up there takes this
        // recorder as the handler to pass crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> passedOn.add(throwable));
        app.onCreate();
        // The report must list these ABIs joined by a comma and a space, as checked below.
        ShadowBuild.setSupportedAbis(new String[] {"arm64-v8a", "armeabi-v7a"});
        RuntimeException crash = new RuntimeException("scan failed");
        PrintStream stderr = System.err;
        ByteArrayOutputStream reportThreadOutput = new ByteArrayOutputStream();
        // Captures what the report thread prints; autoflush makes each println reach the buffer at
        // once. The check after the call relies on that thread having printed before
        // uncaughtException returns.
        System.setErr(new PrintStream(reportThreadOutput, true));
        try {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread("scanner"), crash);
        } finally {
            System.setErr(stderr);
        }
        // Exactly one throwable is passed on, and it is the same object that was thrown.
        assertEquals(List.of(crash), passedOn);
        assertTrue(reportThreadOutput.toString().contains("Title: Uncaught Exception on thread: scanner\n"));
        for (String report : reports()) {
            assertTrue(report.contains("Title: Uncaught Exception on thread: scanner\n"));
            assertTrue(report.contains("Supported ABIs: arm64-v8a, armeabi-v7a\n"));
            assertTrue(report.contains("java.lang.RuntimeException: scan failed"));
        }
    }

    @Test
    public void aFolderThatCannotBeWrittenLeavesTheOthersWritten() throws IOException {
        // The report is deleted first because File.delete removes only an empty folder.
        new File(downloads, "contoso_crash.txt").delete();
        downloads.delete();
        // A plain file now stands at the Downloads path, so nothing can be written inside it.
        downloads.createNewFile();
        app.logCrash(new IllegalStateException(), "Second");
        List<String> reports = reports();
        // This checks that logCrash did not recreate Downloads as a folder. Its entry, index 0, is
        // empty and is not checked.
        assertFalse(downloads.isDirectory());
        assertTrue(reports.get(1).contains("Title: Second\n"));
        assertTrue(reports.get(2).contains("Title: Second\n"));
    }
}
