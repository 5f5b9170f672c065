package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskExecutorTest {
  /** Tasks on the single queue run one after another in the order given, wrapped by their listener's start and end. */
  @Test public void singleQueueRunsInOrderWithListener() throws Exception {
    final List<String> seen = new CopyOnWriteArrayList<>();
    final CountDownLatch done = new CountDownLatch(2);
    TaskListener listener = new TaskListener() {
      @Override public void onTaskStart(Task t) { seen.add("start" + t.getPriority()); }
      @Override public void onTaskEnd(Task t) { seen.add("end" + t.getPriority()); done.countDown(); }
    };
    for (int i = 1; i <= 2; i++) {
      final int n = i;
      Task task = new Task() { @Override public void doWork() { seen.add("work" + n); } };
      task.setPriority(n);
      task.setListener(listener);
      TaskExecutor.getInstance().submit(task, TaskExecutor.QUEUE_SINGLE);
    }
    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(java.util.Arrays.asList("start1", "work1", "end1", "start2", "work2", "end2"), seen);
  }
}
