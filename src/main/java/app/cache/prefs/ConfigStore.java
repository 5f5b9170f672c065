package app.cache.prefs;

import android.content.Context;

import app.ads.bridge.SdkManager;

/** Keeps, per report id, how many times the ad it names was shown (the reward video's show report). */
public final class ConfigStore {
    private static final String FILE = "ad_reports";

    private ConfigStore() {
    }

    public static void sendReport(String reportId) {
        Context context = SdkManager.sharedInstance().getContext();
        if (context == null || reportId == null) {
            return;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        prefs.edit().putInt(reportId, prefs.getInt(reportId, 0) + 1).apply();
    }
}
