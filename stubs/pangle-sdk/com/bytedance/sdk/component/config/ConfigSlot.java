/* Stands for a part of the Pangle SDK's host-config layer (com.bytedance.sdk.component.config / network2) that its carried ConfigLoader, HostReplacer, ReportManager and ReportHelper call; written from those callers. */
package com.bytedance.sdk.component.config;

import android.content.Context;
import android.location.Address;

import java.util.Map;

/** The settings of one slot: the host app's provider, the report gate, the reporter, merge and prefs. */
public class ConfigSlot {
    /** What the host app tells the config layer. */
    public interface Provider {
        String[] getSources();

        Address getAddress(Context context);

        int getVersion();

        String getAppId();

        String getChannel();

        int getPlatform();

        String getRegion();
    }

    /** Hears config loads and refreshes. */
    public interface ReportGate {
        void refresh();

        void load();

        void applyConfig(org.json.JSONObject config);
    }

    /** Keeps and reports the slot's values. */
    public interface Reporter {
        void report(Context context, Map<String, String> values);

        Object getString(Context context, String key, String defValue);
    }

    private final int slot;
    private Provider provider;
    private ReportGate reportGate;
    private Reporter reporter;
    private boolean mergeEnabled;
    private long configReceivedAt;

    public ConfigSlot(int slot) {
        this.slot = slot;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }

    public ReportGate getReportGate() {
        return reportGate;
    }

    public void setReportGate(ReportGate reportGate) {
        this.reportGate = reportGate;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public boolean isMergeEnabled() {
        return mergeEnabled;
    }

    public void setMergeEnabled(boolean mergeEnabled) {
        this.mergeEnabled = mergeEnabled;
    }

    public void onConfigReceived() {
        configReceivedAt = System.currentTimeMillis();
    }

    public long getConfigReceivedAt() {
        return configReceivedAt;
    }

    /** The SharedPreferences file of the slot's config. */
    public String getPrefsName() {
        return "host_config_" + slot;
    }
}
