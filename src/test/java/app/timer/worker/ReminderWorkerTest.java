package app.timer.worker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

import androidx.work.ListenableWorker;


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
import app.work.backoff.QueuedWork;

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

        ListenableWorker.Result result = QueuedWork.run(app, QueuedWork.held(app, ReminderWorker.class).get(0).id);

        assertEquals(ListenableWorker.Result.success(), result);
    }
}
