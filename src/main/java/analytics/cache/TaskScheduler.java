package analytics.cache;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import analytics.api.device.net.SettingsCache;
import app.cache.OfflineCache;

/**
 * The analytics' periodic upload: every interval (the settings' seconds) the queued events are sent,
 * except while the app is in the background (paused).
 */
public final class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stats-sync");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> task;
    private volatile boolean paused;

    private TaskScheduler() {
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        if (task != null) {
            return;
        }
        long seconds = Math.max(1, SettingsCache.getInstance().getIntervalSeconds());
        task = timer.scheduleWithFixedDelay(() -> {
            if (!paused) {
                OfflineCache.getInstance().syncPages();
            }
        }, seconds, seconds, TimeUnit.SECONDS);
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }
}
