/*
 * Carries a kind code and a value into a thread; run prints the value to standard error for kind 1
 * and does nothing for any other kind.
 */
package androidx.lifecycle;

/** The runnable of BeltezaApplication.logCrash's report thread; kind 1 writes the report to standard error. */
public final class CrashReportTask implements Runnable {
    public final int kind;
    public final Object value;

    public CrashReportTask(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.kind == 1) {
            System.err.println(this.value);
        }
    }
}
