/*
 * Thread helpers: runOnMainThread runs work on Android's main looper, and backgroundExecutor runs
 * background tasks, rethrowing their failures on the worker thread.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

	public static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Core size 0, a SynchronousQueue and a maximum of Integer.MAX_VALUE mean each task goes to an
	 * idle thread or a new one; idle threads exit after 60 seconds.
	 */
	public static ExecutorService backgroundExecutor = new ThrowingExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

	public static void runOnMainThread(Runnable runnable) {
		if(Thread.currentThread() == Looper.getMainLooper().getThread()) {
			runnable.run();
		} else {
			mainHandler.postDelayed(runnable, 0L);
		}
	}

	public static class ThrowingExecutor extends ThreadPoolExecutor {

		public ThrowingExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
			super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
		}

		@Override
		public void afterExecute(Runnable r, Throwable t) {
			super.afterExecute(r, t);
			// Tasks given to submit keep their exception inside the Future, so get() is called to
			// recover the cause.
			if(t == null && r instanceof Future) {
				try {
					if(((Future<?>) r).isDone())
						((Future<?>) r).get();
				} catch(ExecutionException e) {
					t = e.getCause();
				} catch(InterruptedException e) {
				}
			}
			if(t != null)
				throw new RuntimeException(t);
		}
	}
}
