package internal.api.call;

import androidx.annotation.WorkerThread;

/**
 * Listener that is called from a worker thread.
 */
@WorkerThread
public interface WorkerThreadListener {}
