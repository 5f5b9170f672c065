package app.work.backoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.WorkerParameters;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.aes.AppContext;

/** A backoff worker's last run, kept by the scheduler under the worker's class name in the settings store. */
@RunWith(RobolectricTestRunner.class)
public class WorkSchedulerTest {

    /** A worker class of the app's kind (only its name is used). */
    abstract static class SyncWorker extends BackoffWorker {
        SyncWorker(Context context, WorkerParameters params) {
            super(context, params);
        }
    }

    @Before
    public void setUp() {
        AppContext.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theLastRunIsKeptAndASuccessOpensTheWaitingWindow() {
        assertNull(WorkScheduler.INSTANCE.loadResult(SyncWorker.class));

        long before = System.currentTimeMillis();
        WorkScheduler.INSTANCE.storeResult(SyncWorker.class, true);

        RetryPolicy kept = WorkScheduler.INSTANCE.loadResult(SyncWorker.class);
        assertNotNull(kept);
        assertTrue(kept.isWindowed());
        assertTrue(kept.getTimeMillis() >= before);
        assertEquals(kept, WorkScheduler.INSTANCE.loadResultByKey(SyncWorker.class.getName()));

        WorkScheduler.INSTANCE.storeResult(SyncWorker.class, false);
        assertFalse(WorkScheduler.INSTANCE.loadResult(SyncWorker.class).isWindowed());
    }
}
