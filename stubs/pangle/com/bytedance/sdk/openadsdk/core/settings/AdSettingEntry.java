// Stand-in for the Pangle SDK's own missing internals: one ad slot's settings as SdkSettings
// parses them from the fetched settings ("ad slot" blocks) and reads them back (written from its
// callers: the builder takes the parsed values, the fields hold what the readers ask for;
// a slot that the settings never named answers the defaults below).
package com.bytedance.sdk.openadsdk.core.settings;

import org.json.JSONObject;

public class AdSettingEntry {
    public String key;
    public int priority = 1;
    public int type = 1;
    public int coldWarm = 2;
    public int interval = 1;
    public int secondsMin;
    public int sourceBatch = 1;
    public int sourceDelay;
    public int mobileFlag;
    public int coldInterval = 1;
    public int minInterval;
    public int enableNegative = 1500;
    public int refreshGap = 2000;
    public int warmInterval = 2;
    public int sliderHeight = 100;
    public int enforcePlayable;
    public boolean enableSensor;
    public int retryMode;
    public long timeoutMillis;
    public boolean enableByBattery;
    public boolean enableRtb;
    public int rvReward = -1;
    public int minSequence;

    // read by SdkSettings' lookups
    public int number;
    public int text;
    public JSONObject content;
    public JSONObject cachedPage;
    public int enabled;
    public int limit;
    public boolean banned;
    public boolean showable;
    public int locked;
    public int slotEnabled;
    public int weight;
    public int state;
    public int blockState;
    public int networkType;
    public boolean supported;
    public long duration;
    public int level = 1;
    public int depth;
    public int delay;
    public int ratio;
    public int mode = 2;
    public int timeout = 1500;
    private int openState;

    public static AdSettingEntry builder() {
        return new AdSettingEntry();
    }

    public static int getValue() {
        return 0;
    }

    public int getAdType() {
        return type;
    }

    public int getOpenState() {
        return openState;
    }

    public AdSettingEntry appId(String appId) { this.key = appId; return this; }
    public AdSettingEntry priority(int v) { this.priority = v; return this; }
    public AdSettingEntry type(int v) { this.type = v; return this; }
    public AdSettingEntry coldWarm(int v) { this.coldWarm = v; return this; }
    public AdSettingEntry interval(int v) { this.interval = v; return this; }
    public AdSettingEntry secondsMin(int v) { this.secondsMin = v; return this; }
    public AdSettingEntry sourceBatch(int v) { this.sourceBatch = v; return this; }
    public AdSettingEntry sourceDelay(int v) { this.sourceDelay = v; return this; }
    public AdSettingEntry mobileFlag(int v) { this.mobileFlag = v; return this; }
    public AdSettingEntry coldInterval(int v) { this.coldInterval = v; return this; }
    public AdSettingEntry minInterval(int v) { this.minInterval = v; return this; }
    public AdSettingEntry enableNegative(int v) { this.enableNegative = v; return this; }
    public AdSettingEntry refreshGap(int v) { this.refreshGap = v; return this; }
    public AdSettingEntry warmInterval(int v) { this.warmInterval = v; return this; }
    public AdSettingEntry sliderHeight(int v) { this.sliderHeight = v; return this; }
    public AdSettingEntry enforcePlayable(int v) { this.enforcePlayable = v; return this; }
    public AdSettingEntry enableSensor(boolean v) { this.enableSensor = v; return this; }
    public AdSettingEntry retryMode(int v) { this.retryMode = v; return this; }
    public AdSettingEntry timeout(long v) { this.timeoutMillis = v; return this; }
    public AdSettingEntry enableByBattery(boolean v) { this.enableByBattery = v; return this; }
    public AdSettingEntry enableRtb(boolean v) { this.enableRtb = v; return this; }
    public AdSettingEntry rvReward(int v) { this.rvReward = v; return this; }
    public AdSettingEntry minSequence(int v) { this.minSequence = v; return this; }
}
