package analytics.event;

import android.app.Activity;

import java.util.HashMap;

import analytics.cache.StatsManager;

/**
 * The statistics service that {@link EventManager} reports to: hands each call on to
 * {@link StatsManager}, which keeps the event cache, the schedulers and the uploads.
 */
public class StatisticsManager {
    private static final StatisticsManager instance = new StatisticsManager();
    private int activeFlag = 0;

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance() {
        return instance;
    }

    /** Starts the statistics SDK with the application that EventManager was given. */
    public void init() {
        StatsManager.getInstance().startSdk(EventManager.getInstance().getApplication());
    }

    public void onActivityCreate() {
        StatsManager.getInstance().recordFirstLaunch();
    }

    public void onActivityResume(Activity activity) {
        StatsManager.getInstance().onActivityResumed(activity);
    }

    public void onActivityPause(Activity activity) {
        StatsManager.getInstance().onActivityPaused(activity);
    }

    /** The root activity closing ends the session: pending reports are cancelled. */
    public void onActivityDestroy(Activity activity) {
        if (activity.isTaskRoot()) {
            StatsManager.getInstance().flush();
        }
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    /** A key behaviour event: updates the collected indicators. */
    public void event(String id, HashMap<String, String> attributes) {
        StatsManager.getInstance().updateConfig(id, attributes);
    }
}
