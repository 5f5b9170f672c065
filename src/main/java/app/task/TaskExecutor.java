/*
 * Owns three thread pools (single-threaded, cached, and fixed at two threads) and routes each Task
 * to one of them by a queue constant, with the cached pool as the default. A lazily loaded holder
 * supplies the shared instance. Delayed posts sleep inside the task on a pool thread, so each
 * pending delay occupies a thread.
 */
package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.assets.config.AppLog2;
import app.util.codec.strings.decode.DecodeUtils;

public class TaskExecutor {
    public static final int QUEUE_SINGLE = 1;
    public static final int QUEUE_CACHED = 2;
    public static final int QUEUE_FIXED = 3;

    private ExecutorService singlePool = null;
    private ExecutorService cachedPool = null;
    private ExecutorService fixedPool = null;
    private final static int POOL_SIZE = 2;

    public static TaskExecutor getInstance()
    {
        return TaskExecutor.Holder.getInstance();
    }

    public static final class Holder
    {
        /**
         * Created when Holder is first loaded by getInstance; class initialization yields one
         * instance across threads without locks.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private Holder(){}

        public static TaskExecutor getInstance()
        {
            return instance;
        }
    }

    public TaskExecutor(){
        fixedPool = Executors.newFixedThreadPool(POOL_SIZE);
        cachedPool = Executors.newCachedThreadPool();
        singlePool = Executors.newSingleThreadExecutor();
    }

    public void postDelayed(final Runnable runnable, final long delayedMillis){

        if(runnable != null) {
            Task task = new Task() {

                @Override
                public void doWork() {
                    try {
                        // An interrupted sleep is only printed; the runnable still runs, possibly
                        // before the delay has elapsed.
                        Thread.sleep(delayedMillis);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    String msg = DecodeUtils.apply(new byte[]{}, 182) + getPriority();
                    AppLog2.debugTraced(DecodeUtils.apply(new byte[]{}, 65), msg);
                    runnable.run();
                }
            };

            // Priority is the wall-clock time in whole seconds cast to int, e.g. 5250 ms gives 5;
            // the plain executor pools do not consult it.
            long seconds = System.currentTimeMillis() / 1000;
            int priority = new Long(seconds).intValue();

            task.setPriority(priority);
            submit(task);
        }
    }

    /**
     * New submissions stop on all three pools, already queued tasks still run, and later execute
     * calls throw RejectedExecutionException.
     */
    public void shutdown(){
        singlePool.shutdown();
        cachedPool.shutdown();
        fixedPool.shutdown();
    }

    public void submit(Task task, int queueType){

        ExecutorService executor = null;

        // An unknown queueType leaves executor null, so the task is silently not run.
        switch (queueType){
            case QUEUE_SINGLE:
                executor = singlePool;
                break;

            case QUEUE_CACHED:
                executor = cachedPool;
                break;

            case QUEUE_FIXED:
                executor = fixedPool;
                break;
        }

        if(executor != null) {
            executor.execute(task);
        }
    }

    public void submit(Task task){
        submit(task, QUEUE_CACHED);
    }

    public void post(final Runnable runnable){
        postDelayed(runnable, 0);
    }
}
