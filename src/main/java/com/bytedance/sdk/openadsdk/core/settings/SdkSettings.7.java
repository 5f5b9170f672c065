package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import com.bytedance.sdk.component.panglearmor.ArmorStatus;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.config.JsonHolder;
import com.bytedance.sdk.openadsdk.core.webviewcheck.WebViewBlankChecker;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotJson;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.config2.ConfigStore;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkSettings implements ConfigSource {

    private static final String NULL_TAG = null;
    private boolean storedFlag;
    private RemoteConfig listener;
    private JSONObject jsonConfig;
    private JSONObject deviceConfig;
    private String cachedRegion;
    private WebViewBlankChecker adInfo2;
    private String appIdentifier;
    private JsonHolder adConfig;
    private int maxCount2 = Integer.MAX_VALUE;
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<String>());
    private int threshold = Integer.MAX_VALUE;
    private int bestValue = Integer.MIN_VALUE;
    private int lastSeen = -1;
    private String cachedTag = null;
    private int eLevel = Integer.MAX_VALUE;
    private final Map<String, ConfigItem> itemCache = new ConcurrentHashMap<>();
    private JSONObject extraJson2 = null;
    private String cacheText = "";
    private int countLimit = Integer.MAX_VALUE;
    private int playLevel = Integer.MAX_VALUE;
    private int internalState = Integer.MAX_VALUE;
    private int countValue = 0;
    private int apCount = 0;
    private int fgLimit = Integer.MAX_VALUE;
    private String appVersion = null;
    private int retryCount2 = Integer.MAX_VALUE;
    private int displayCount = 0;
    private float scaleFactor = 7.3F;
    private int lastStatus = Integer.MAX_VALUE;
    private float fpRatio = -1.0F;
    private int cCount = 2;
    private int sequence = 1;
    private int errorCode2 = Integer.MAX_VALUE;
    private JSONObject extraJson3 = null;
    private int concurrencyLimit = 1;
    private boolean autoLoad = true;
    private boolean debugFlag = false;
    private int counter = 0;
    private int cacheMode = -1;
    private long expireTime2 = -1L;
    private int loadState = 0;
    private int auLimit = Integer.MAX_VALUE;
    public int storedLevel = 0;
    private boolean enabledState = true;
    private boolean doneFlag = false;
    private int renderMode = 0;
    private int retryLimit = Integer.MAX_VALUE;
    private Boolean cachedFlag = null;
    private Boolean cachedEnabled = null;
    private volatile int frameRate = Integer.MAX_VALUE;

    /**
     * True when the error code is one of the armor codes and the armor check passes.
     */
    public boolean isArmorSafe() {
        int code = getErrorCode();
        boolean isSafeCode = code == 40001 || code == 40002 || code == 4;
        return isSafeCode && ArmorStatus.isAvailable();
    }

    public int getRetryLimit3() {
        if (retryLimit == Integer.MAX_VALUE) {
            retryLimit = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 15), 0);
        }
        int count = retryLimit;
        if (count == Integer.MAX_VALUE) {
            return 0;
        }
        return count;
    }

    public int getRefreshInterval() {
        if (fgLimit == Integer.MAX_VALUE) {
            fgLimit = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 75), 5);
        }
        return fgLimit;
    }

    public int getErrorCode() {
        return ConfigStore.getInstance().getPort();
    }

    public long getLastUpdate() {
        if (expireTime2 == -1L) {
            expireTime2 = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 160), 0L);
        }
        return expireTime2;
    }

    public boolean readStoredFlag() {
        return storedFlag = getStorage()
                .get(NativeStringDecoder.decodeString(new byte[]{}, 126),
                false);
    }

    public int readStoredLevel() {
        return storedLevel = getStorage()
                .get(NativeStringDecoder.decodeString(new byte[]{}, 109),
                0);
    }

    public int getLevel() {
        return cCount;
    }

    public RemoteConfig getSettingsStore2() {
        return listener;
    }

    public boolean isEnabled() {
        String currentVersion = SdkConstants.currentVersion;
        if (!TextUtils.isEmpty(currentVersion) && currentVersion.compareTo(SdkConstants.minVersion) < 0) {
            return false;
        }
        Boolean enabled = cachedEnabled;
        if (enabled != null) {
            return enabled;
        }
        Boolean flag = cachedFlag;
        if (flag == null) {
            flag = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 190), false);
            cachedFlag = flag;
        }
        cachedEnabled = flag;
        return flag;
    }

    public boolean isBatchMode() {
        if (auLimit == Integer.MAX_VALUE) {
            auLimit = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 27), 0);
        }
        return auLimit == 1;
    }

    public JSONObject getJsonConfig2() {
        if (jsonConfig == null) {
            String jsonStr = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 51), "");
            if (!TextUtils.isEmpty(jsonStr)) {
                try {
                    jsonConfig = new JSONObject(jsonStr);
                } catch (Exception e) {
                }
            }
        }
        return jsonConfig;
    }

    public Set<String> getStringSet() {
        if (allowedKeys.isEmpty()) {
            Set<String> hosts = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 76), Collections.synchronizedSet(new HashSet<String>()));
            if (hosts != null && hosts.size() != 0) {
                for (String h : hosts) {
                    allowedKeys.add(h);
                }
            }
        }
        return allowedKeys;
    }

    public boolean isFlagState() {
        if (apCount == countValue) {
            apCount = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 167), countValue);
        }
        return apCount == 1;
    }

    public float getRatio() {
        if (fpRatio < 0.0F) {
            fpRatio = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 251), 0.0F);
        }
        return fpRatio;
    }

    public JSONObject getParsedConfig() {
        if (extraJson2 == null) {
            cacheText = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 245), "");
            if (!TextUtils.isEmpty(cacheText)) {
                try {
                    extraJson2 = new JSONObject(cacheText);
                } catch (JSONException e) {
                    LogUtils.printStackTrace(e);
                }
            }
        }
        return extraJson2;
    }

    public int getLaunchCount2() {
        if (counter == 0) {
            counter = getPrefs().getInt(NativeStringDecoder.decodeString(new byte[]{}, 149), 0);
        }
        return counter;
    }

    public boolean isPlayable() {
        return getMaxCount() == 1;
    }

    public int getTimeoutSeconds2() {
        if (lastStatus == Integer.MAX_VALUE) {
            lastStatus = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 124), 3);
        }
        int timeout = lastStatus;
        if (timeout < 0) {
            return 3;
        }
        return timeout;
    }

    public int getMaxCount2() {
        if (maxCount2 == Integer.MAX_VALUE) {
            maxCount2 = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 98), 0);
        }
        return maxCount2;
    }

    public int getPriorityLevel() {
        if (frameRate == Integer.MAX_VALUE) {
            frameRate = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 19), 1);
        }
        return frameRate;
    }

    public boolean isEnabledState() {
        return enabledState;
    }

    private static ConfigItem parseAdInfo(JSONObject slot) {
        if (slot == null) {
            return null;
        }
        String appId = slot.optString(StringDecodeKt.decodeString(new byte[]{}, 97));
        boolean enableByBattery = AdSlotJson.getBoolean(slot, StringDecodeKt.decodeString(new byte[]{}, 172), false);
        long timeout = AdSlotJson.getLong(slot, StringDecodeKt.decodeString(new byte[]{}, 47), 0L);
        boolean enableRtb = AdSlotJson.getBoolean(slot, NativeStringDecoder.decodeString(new byte[]{}, 188), false);
        int priority = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 192), 1);
        int type = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 94), 1);
        int mobileFlag = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 203), 0);
        int coldWarm = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 120), 2);
        int interval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 82), 1);
        int minInterval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 45), 0);
        int secondsMin = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 163), 0);
        int sourceBatch = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 158), 1);
        int sourceDelay = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 231), 0);
        int enforcePlayable = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 6), 0);
        int coldInterval = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 113), 1);
        int enableNegative = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 196), 1500);
        boolean enableSensor = AdSlotJson.getBoolean(slot, NativeStringDecoder.decodeString(new byte[]{}, 243), false);
        int warmInterval = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 150), 2);
        int sliderHeight = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 32), 100);
        int refreshGap = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 250), 2000);
        int retryMode = AdSlotJson.getInt(slot, StringDecodeKt.decodeString(new byte[]{}, 91), 0);
        int rvReward = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 18), -1);
        int minSequence = AdSlotJson.getInt(slot, NativeStringDecoder.decodeString(new byte[]{}, 72), 0);
        if (!isBasicType(type)) {
            type = 1;
        }
        if (!isBasicType(mobileFlag)) {
            mobileFlag = 0;
        }
        return ConfigItem.builder().appId(appId).priority(priority).type(type).coldWarm(coldWarm).interval(interval)
                .secondsMin(secondsMin).sourceBatch(sourceBatch).sourceDelay(sourceDelay).mobileFlag(mobileFlag)
                .coldInterval(coldInterval).minInterval(minInterval).enableNegative(enableNegative)
                .refreshGap(refreshGap).warmInterval(warmInterval).sliderHeight(sliderHeight)
                .enforcePlayable(enforcePlayable).enableSensor(enableSensor).retryMode(retryMode).timeout(timeout)
                .enableByBattery(enableByBattery).enableRtb(enableRtb).rvReward(rvReward).minSequence(minSequence);
    }

    public boolean hasCachedPage(String slotId) {
        try {
            ConfigItem slot = SdkContext.getSettings().getPageInfo(String.valueOf(slotId));
            if (slot == null || slot.cachedPage == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public String getCachedTag() {
        if (TextUtils.isEmpty(appVersion)) {
            appVersion = getStorage().get(StringDecodeKt.decodeString(new byte[]{}, 200), StringDecodeKt.decodeString(new byte[]{}, 231));
            if (TextUtils.isEmpty(appVersion)) {
                appVersion = StringDecodeKt.decodeString(new byte[]{}, 91);
            }
        }
        return appVersion;
    }

    public boolean shouldRetry(String currentEvent) {
        if (TextUtils.isEmpty(currentEvent)) {
            return false;
        }
        if (currentEvent.equals(StringDecodeKt.decodeString(new byte[]{}, 186)) || currentEvent.equals(NativeStringDecoder.decodeString(new byte[]{}, 173))) {
            return false;
        }
        if (renderMode == 0) {
            renderMode = getStorage().get(NativeStringDecoder.decodeString(new byte[]{}, 156), 0);
        }
        if (renderMode == 0) {
            return false;
        }
        if (renderMode == 2) {
            return true;
        }
        return isBlocked(currentEvent);
    }

    public boolean isBlocked2(String slotId) {
        if (slotId == null) {
            return true;
        }
        int result = SdkContext.getSettings().getPageInfo(slotId).blockState;
        if (result == 1) {
            return true;
        }
        return false;
    }

    public ConfigItem getPageInfo(String slotId) {
        ConfigItem slot;
        if (slotId == null) {
            return parseAdInfo(new JSONObject());
        }
        slot = itemCache.get(slotId);
        if (slot == null) {
            slot = loadFromPrefs(slotId);
        }
        if (slot == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 57), slotId);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            slot = parseAdInfo(json);
        }
        return slot;
    }

}
