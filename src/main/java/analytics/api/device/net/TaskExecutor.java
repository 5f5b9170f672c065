/*
 * Runs background work on one shared thread pool sized from the CPU count. The pool and its
 * bounded queue are static and are built when getInstance first creates the instance; execute then
 * hands tasks straight to the pool. When the queue and the extra threads are both full, the reject
 * handler logs and the task is dropped.
 */
package analytics.api.device.net;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.service.core.config.AppLogger;

public class TaskExecutor {
    private static TaskExecutor instance;
    private static ExecutorService executor;
    /**
     * Threads above the core count end after 60 idle seconds.
     */
    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final int CORE_POOL_SIZE = CPU_COUNT;
    private static final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2;
    /**
     * Bounded to CORE_POOL_SIZE slots. With 4 CPUs: 4 core threads run, the next 4 tasks queue,
     * then up to 4 extra threads start, so a 13th concurrent task is rejected.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(CORE_POOL_SIZE);

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            // Thread names end in a counter that starts at 1 and grows by one for each thread
            // created.
            return new Thread(runnable, NativeStringDecoder.decodeString(new byte[]{}, 130) + this.counter.getAndIncrement());
        }
    };

    public static class DiscardRejectHandler implements RejectedExecutionHandler {
        private DiscardRejectHandler() {
        }

        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor exe) {
            // Only logs; the rejected Runnable is never run or retried.
            AppLogger.debug(NativeStringDecoder.decodeString(new byte[]{}, 78), NativeStringDecoder.decodeString(new byte[]{}, 88));
        }
    }

    private TaskExecutor() {
        createExecutor();
    }

    private void createExecutor() {
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, workQueue, threadFactory, new DiscardRejectHandler()) {
            @Override
            public void execute(Runnable command) {
                // Plain delegation to ThreadPoolExecutor.execute, with no added behaviour.
                super.execute(command);
            }
        };
    }

    public static TaskExecutor getInstance() {
        if (null == instance) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable command) {
        executor.execute(command);
    }

}
