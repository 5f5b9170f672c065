// Stand-in for the shaded Play services task: done once it has failed (the one outcome its callers set); its listeners
// run (each once) when it is flushed after it is done.
// Kept: the served Task has no public listeners list or flush(), which the copy calls.
package shaded.services.client.core.tasks;

import java.util.ArrayList;
import java.util.List;

public final class ListenableTask {
    public final List<ExecutorRunnable> listeners = new ArrayList<>();
    private boolean complete;
    private Exception exception;

    synchronized void setException(Exception exception) {
        this.exception = exception;
        complete = true;
    }

    /** Runs the waiting listeners once the task is done. */
    public void flush() {
        List<ExecutorRunnable> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (ExecutorRunnable listener : ready) {
            listener.run();
        }
    }
}
