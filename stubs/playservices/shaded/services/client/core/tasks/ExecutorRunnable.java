// Stand-in for the shaded Play services task listener entry: a completion callback and the executor it runs on.
// Kept: the served tasks library has no public (Executor, Runnable) listener entry.
package shaded.services.client.core.tasks;

import java.util.concurrent.Executor;

public final class ExecutorRunnable implements Runnable {
    private final Executor executor;
    private final Runnable callback;

    public ExecutorRunnable(Executor executor, Runnable callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void run() {
        executor.execute(callback);
    }
}
