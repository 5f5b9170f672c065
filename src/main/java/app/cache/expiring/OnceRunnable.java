/*
 * Runnable that runs execute() at most once until reset() clears the flag. run() checks the
 * volatile flag, then rechecks and sets it under the object's lock, and calls execute() outside
 * that lock.
 */
package app.cache.expiring;

public abstract class OnceRunnable implements Runnable {

    private volatile int runState;

    /**
     * 重置方法
     */
    public final void reset() {
        synchronized (this) {
            runState = 0;
        }
    }

    @Override
    public final void run() {
        if (runState > 0) {
            return;
        }
        synchronized (this) {
            if (runState > 0) {
                return;
            }
            runState++;
        }
        execute();
    }

    /**
     * 在重置前只执行一次的任务
     */
    public abstract void execute();

}
