package concurrent;

import common.SharedBase;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends SharedBase {
    public static volatile ExecutorHolder instance;
    public final Object lock;

    // Kind 1 owns a plain lock object and starts the worker pool; any other kind wraps a kind-1 instance.
    public ExecutorHolder(int kind) {
        if (kind != 1) {
            // Recursion stops after one level because the inner instance is built with kind 1.
            lock = new ExecutorHolder(1);
            return;
        }
        lock = new Object();
        Executors.newFixedThreadPool(4, new PoolThreadFactory());
    }
}
