package app.work.backoff;

import android.app.Application;

import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** A task that DelayedTaskWorker.Scheduler handed to WorkManager: found under the task's name and run as WorkManager would. */
public final class QueuedWork {
    private QueuedWork() {
    }

    /** The requests WorkManager holds under the task's name (the enqueue runs on WorkManager's own thread). */
    public static List<WorkSpec.IdAndState> held(Application app, Class<?> task) throws Exception {
        WorkDatabase db = WorkManagerImpl.getInstance(app).getWorkDatabase();
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            List<WorkSpec.IdAndState> held = Collections.emptyList();
            for (int i = 0; i < 100 && held.isEmpty(); i++) {
                Thread.sleep(20);
                held = io.submit(() -> db.workSpecDao().getWorkSpecIdAndStatesForName(task.getName())).get();
            }
            return held;
        } finally {
            io.shutdown();
        }
    }

    /** The held request (read off the main thread, as Room asks). */
    public static WorkSpec spec(Application app, String id) throws Exception {
        WorkDatabase db = WorkManagerImpl.getInstance(app).getWorkDatabase();
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> db.workSpecDao().getWorkSpec(id)).get();
        } finally {
            io.shutdown();
        }
    }

    /** Runs the held request's DelayedTaskWorker and answers its result. */
    public static ListenableWorker.Result run(Application app, String id) throws Exception {
        WorkSpec spec = spec(app, id);
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        return new DelayedTaskWorker(app, params).startWork().get(10, TimeUnit.SECONDS);
    }
}
