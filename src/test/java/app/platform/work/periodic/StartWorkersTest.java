package app.platform.work.periodic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.binding.state.AppBootstrap;
import app.binding.state.work.workers.RefreshWorker;
import app.binding.state.work.workers.UploadWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start schedules its background workers: the application's start sets up WorkManager,
 * the main screen's start gate runs the bootstrap, which hands the refresh and upload workers to it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartWorkersTest {

    @Test
    public void theMainScreensStartHandsTheRefreshAndUploadWorkersToWorkManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // one process per test: an earlier test in this JVM may have run the bootstrap's one-time start
        Field started = AppBootstrap.class.getDeclaredField("isStarted");
        started.setAccessible(true);
        started.setBoolean(null, false);

        Robolectric.buildActivity(Class.forName("com.welrovan.startup.page.MainActivity").asSubclass(Activity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        List<WorkInfo> refresh = work.getWorkInfosForUniqueWork(RefreshWorker.class.getName()).get();
        List<WorkInfo> upload = work.getWorkInfosForUniqueWork(UploadWorker.class.getName()).get();
        assertEquals(WorkInfo.State.ENQUEUED, refresh.get(0).getState());
        assertEquals(WorkInfo.State.ENQUEUED, upload.get(0).getState());

        // WorkManager's own records of the two requests (read off the main thread, as Room wants)
        WorkSpec[] specs = new WorkSpec[2];
        Thread read = new Thread(() -> {
            specs[0] = work.getWorkDatabase().workSpecDao().getWorkSpec(refresh.get(0).getId().toString());
            specs[1] = work.getWorkDatabase().workSpecDao().getWorkSpec(upload.get(0).getId().toString());
        });
        read.start();
        read.join();
        WorkSpec refreshSpec = specs[0];
        WorkSpec uploadSpec = specs[1];
        assertEquals(60_000L, refreshSpec.initialDelay);
        assertEquals(30_000L, uploadSpec.initialDelay);
        assertEquals(NetworkType.CONNECTED, uploadSpec.constraints.getRequiredNetworkType());
        assertTrue(AppBootstrap.INSTANCE.isStarted());
    }
}
