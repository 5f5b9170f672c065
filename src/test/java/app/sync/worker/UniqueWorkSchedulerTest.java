package app.sync.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The event worker's next run, kept unique in WorkManager (set up by the program's start): while a
 * run is pending another is not queued; once it has finished, the next one takes its place.
 */
@RunWith(RobolectricTestRunner.class)
public class UniqueWorkSchedulerTest {

    @Test
    public void aPendingRunIsKeptAndAFinishedOneIsReplaced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        String name = AppOutManager.Companion.uniqueName();

        UniqueWorkScheduler.INSTANCE.checkExistingWork(120L);
        WorkInfo first = awaitOther(work, name, null);
        assertEquals(WorkInfo.State.ENQUEUED, first.getState());
        assertEquals(120L, delayOf(work, first.getId()));

        UniqueWorkScheduler.INSTANCE.checkExistingWork(5L);
        Thread.sleep(500);
        assertEquals(first.getId(), work.getWorkInfosForUniqueWork(name).get().get(0).getId());

        work.cancelWorkById(first.getId()).getResult().get();
        UniqueWorkScheduler.INSTANCE.checkExistingWork(7L);
        WorkInfo next = awaitOther(work, name, first.getId());
        assertNotEquals(first.getId(), next.getId());
        assertEquals(7L, delayOf(work, next.getId()));
    }

    /** The unique work's request once it is one other than {@code other} (the enqueue runs on a pool). */
    private static WorkInfo awaitOther(WorkManagerImpl work, String name, UUID other) throws Exception {
        for (int i = 0; i < 100; i++) {
            List<WorkInfo> infos = work.getWorkInfosForUniqueWork(name).get();
            if (!infos.isEmpty() && !infos.get(0).getId().equals(other)) {
                return infos.get(0);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no request for " + name);
    }

    /** The request's initial delay in seconds, from WorkManager's own record (read off the main thread). */
    private static long delayOf(WorkManagerImpl work, UUID id) throws Exception {
        WorkSpec[] spec = new WorkSpec[1];
        Thread read = new Thread(() -> spec[0] = work.getWorkDatabase().workSpecDao().getWorkSpec(id.toString()));
        read.start();
        read.join();
        return spec[0].initialDelay / 1000L;
    }
}
