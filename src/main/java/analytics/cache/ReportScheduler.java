package analytics.cache;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import analytics.api.device.net.SettingsCache;
import app.cache.OfflineCache;

/** One delayed upload of the cached logs after the analytics start (the settings' interval); cancelled on flush. */
public final class ReportScheduler {
    private static final ReportScheduler INSTANCE = new ReportScheduler();

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stats-report");
        thread.setDaemon(true);
        return thread;
    });
    private ScheduledFuture<?> pending;

    private ReportScheduler() {
    }

    public static ReportScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void scheduleReport() {
        cancelReport();
        long seconds = Math.max(1, SettingsCache.getInstance().getIntervalSeconds());
        pending = timer.schedule(() -> OfflineCache.getInstance().uploadLogs(), seconds, TimeUnit.SECONDS);
    }

    public synchronized void cancelReport() {
        if (pending != null) {
            pending.cancel(false);
            pending = null;
        }
    }
}
