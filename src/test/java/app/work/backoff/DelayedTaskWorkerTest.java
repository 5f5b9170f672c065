package app.work.backoff;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.annotation.Config;

import androidx.work.WorkInfo;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;

import java.util.List;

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
        List<WorkSpec.IdAndState> held = QueuedWork.held(app, RefreshTask.class);
        assertEquals(1, held.size());
        assertEquals(WorkInfo.State.ENQUEUED, held.get(0).state);
        ListenableWorker.Result result = QueuedWork.run(app, held.get(0).id);

        // the task's work answered true (no expiry timer here) and it is not scheduled again
        assertEquals(ListenableWorker.Result.success(), result);
    }
}
