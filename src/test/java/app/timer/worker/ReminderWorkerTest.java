package app.timer.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.BaseCursor;

import app.binding.state.work.WorkSetup;
import app.crypto.aes.AppContext;
import app.ui.base3.AppContextHolder;
import app.ui.base3.TestAppProvider;
import app.work.backoff.DelayedTaskWorker;

/**
 * The reminder that OptOutManager schedules after a config answer (OptOutManagerTest) runs through
 * DelayedTaskWorker and reads the opt-in state back: in a build where the opt-out checks are on, from the
 * system's opt-out provider (the device part, answered here by Robolectric's resolver with a cursor whose
 * extras say "not opted out"); the run succeeds when the user is opted in.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ReminderWorkerTest {

    @Test
    public void theReminderReadsTheOptInStateFromTheOptOutProvider() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContext.INSTANCE.init(app);
        TestAppProvider.install();
        AppContextHolder.getContext().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        WorkSetup.setup();
        BaseCursor answer = new BaseCursor() {
            @Override
            public Bundle getExtras() {
                return new Bundle();
            }

            @Override
            public void close() {
            }
        };
        shadowOf(AppContext.INSTANCE.getApplication().getContentResolver()).setCursor(answer);

        DelayedTaskWorker.Scheduler.schedule(ReminderWorker.class, 0L);

        WorkDatabase db = WorkManagerImpl.getInstance(app).getWorkDatabase();
        ExecutorService io = Executors.newSingleThreadExecutor();
        List<WorkSpec.IdAndState> held = Collections.emptyList();
        for (int i = 0; i < 100 && held.isEmpty(); i++) {   // the enqueue runs on WorkManager's own thread
            Thread.sleep(20);
            held = io.submit(() -> db.workSpecDao().getWorkSpecIdAndStatesForName(ReminderWorker.class.getName())).get();
        }
        String id = held.get(0).id;
        WorkSpec spec = io.submit(() -> db.workSpecDao().getWorkSpec(id)).get();
        io.shutdown();
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.fromString(spec.id), spec.input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        ListenableWorker.Result result = new DelayedTaskWorker(app, params).startWork().get(10, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
    }
}
