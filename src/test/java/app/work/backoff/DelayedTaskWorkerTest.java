package app.work.backoff;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.annotation.Config;

import androidx.work.WorkInfo;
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

import app.binding.state.work.WorkSetup;
import app.cache.dao.Prefs;
import app.crypto.aes.AppContext;
import app.device.info.RefreshTask;
import app.ui.base3.TestAppProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A delayed task scheduled by its class (the expiry controller's refresh task) is handed to
 * WorkManager, set up as the program's start sets it up; its worker runs the task named in the
 * request and ends as the task's work answers.
 */
// a plain application: the program's own start (MainApplication) writes prefs and sends a first-open ping in the background
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class DelayedTaskWorkerTest {

    @Test
    public void theScheduledRefreshTaskRunsAndSucceeds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        TestAppProvider.install();
        WorkSetup.setup();
        // the stand-in's hidden keys all read "": the settings file (the expiry flag's) is shared, across earlier tests too
        Prefs.INSTANCE.delete("");

        DelayedTaskWorker.Scheduler.schedule(RefreshTask.class, 0L);

        // WorkManager holds the request under the task's name; the test runs it as WorkManager would
        WorkDatabase db = WorkManagerImpl.getInstance(app).getWorkDatabase();
        ExecutorService io = Executors.newSingleThreadExecutor();
        List<WorkSpec.IdAndState> held = Collections.emptyList();
        for (int i = 0; i < 100 && held.isEmpty(); i++) {   // the enqueue runs on WorkManager's own thread
            Thread.sleep(20);
            held = io.submit(() -> db.workSpecDao().getWorkSpecIdAndStatesForName(RefreshTask.class.getName())).get();
        }
        assertEquals(1, held.size());
        assertEquals(WorkInfo.State.ENQUEUED, held.get(0).state);
        String id = held.get(0).id;
        WorkSpec spec = io.submit(() -> db.workSpecDao().getWorkSpec(id)).get();
        io.shutdown();
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        ListenableWorker.Result result = new DelayedTaskWorker(app, params).startWork().get(10, TimeUnit.SECONDS);

        // the task's work answered true (no expiry timer here) and it is not scheduled again
        assertEquals(ListenableWorker.Result.success(), result);
    }
}
