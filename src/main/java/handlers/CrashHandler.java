package handlers;

import com.belteza.belteza_scanner.BeltezaApplication;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final BeltezaApplication app;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(BeltezaApplication beltezaApplication, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.app = beltezaApplication;
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String title = "Uncaught Exception on thread: " + thread.getName();
        // The report is written before delegating, so it exists even if the default handler ends
        // the process.
        this.app.logCrash(throwable, title);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // Null when no handler was installed before this one; the exception then stops here.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
