/*
 * A thread factory that gives each runnable a plain new Thread, with the name, priority and daemon
 * flag Java assigns by default.
 */
package concurrent;

import java.util.concurrent.ThreadFactory;

public final class PoolThreadFactory implements ThreadFactory {

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
