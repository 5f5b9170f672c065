package com.bytedance.sdk.openadsdk.core.settings;

import com.bytedance.sdk.component.utils.AppStateUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.playback.RewardTypeResolver;
import com.bytedance.sdk.openadsdk.core.config.AdMaterial;
import com.bytedance.sdk.openadsdk.core.config.AdModel;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import org.json.JSONObject;

public class SdkSettings implements JsonParseable {

    private AdModel adInfo;
    private String cachedRegion;
    private int maxCount = Integer.MAX_VALUE;
    private int maxFetchCount = Integer.MAX_VALUE;
    private int threshold = Integer.MAX_VALUE;
    private int minCount = Integer.MIN_VALUE;
    private int cacheMode = Integer.MIN_VALUE;
    private int cachedFlag = -1;
    private int maxDelay = Integer.MAX_VALUE;
    private boolean autoLoad = true;
    private volatile int apiLevel = Integer.MAX_VALUE;
    private Map<String, Object> cache = new HashMap<>();

    @Override
    public void parseJson(JSONObject result) {
        if (result == null) return;
        JSONObject feature = result.optJSONObject(
                NativeStringDecoder.decodeString(new byte[]{}, 93));
        if (feature != null) {
            autoLoad = feature
                    .optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 64), true);
        }
        if (autoLoad) {
            JSONObject adInfo = result.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 6));
            if (adInfo != null) {
                this.adInfo = AdModel.fromJson(adInfo);
                LiveAdManager.getInstance().refresh();
            }
        }
    }

    public void setLoadState(final int state) {
        if (apiLevel != state) {
            this.apiLevel = state;
            this.getStorage().putInt(StringDecodeKt.decodeString(new byte[]{}, 44), apiLevel);
        }
    }

    public boolean isEnabled(String pageId) {
        PageInfo pageInfo = getPageInfo(String.valueOf(pageId));
        return pageInfo.enabled == 1;
    }

    public int getLimit(String pageId) {
        return getPageInfo(pageId).limit;
    }

    public void setSourceType(int maxAdCnt) {
        this.maxDelay = maxAdCnt;
    }

    public boolean isBanned(String pageId) {
        return this.getPageInfo(pageId).banned;
    }

    public boolean isOpenEnabled(String openId) {
        PageInfo pageInfo = getPageInfo(openId);

        return pageInfo.getOpenState() == 1;
    }

    public boolean isShowable(int pageId) {
        return getPageInfo(String.valueOf(pageId)).showable;
    }

    public boolean isSlotEnabled(AdMaterial adSlot, int pageId) {
        PageInfo pageInfo = SdkContext.getSettings().getPageInfo(String.valueOf(pageId));

        if (RewardTypeResolver.resolve(adSlot) == 4) {
            return pageInfo.locked == 1;
        }

        return pageInfo.slotEnabled == 1;
    }

    public int getWeight(int pageId) {
        int weight = getPageInfo(String.valueOf(pageId)).weight;
        return Math.max(weight, 0);
    }

    public boolean isUnset(String adSlotId) {
        if (adSlotId == null) {
            return true;
        } else {
            return SdkContext.getSettings().getConfigItem(adSlotId).state == 0;
        }
    }

    public boolean isValid(int code) {
        return this.getMode(code) != 0;
    }

    public boolean isNetworkAllowed(String networkId) {
        PageInfo pageInfo = SdkContext.getSettings().getPageInfo(String.valueOf(networkId));
        switch (pageInfo.networkType) {
            case 0:
            default:
                return false;
            case 1:
                return AppStateUtils.isWifi(SdkContext.getContext());
            case 2:
                return AppStateUtils.getNetworkType(SdkContext.getContext()) != 0;
        }
    }

    public boolean isLocked(int pageId) {
        PageInfo pageInfo = getPageInfo(String.valueOf(pageId));
        return pageInfo.locked == 1;
    }

    private static boolean isBasicType(int code) {

        switch (code) {
            case 0:
            case 1:
            case 2:
                return true;
            default:
                return false;
        }

    }

    public int getValueForType(String pageId, int sourceType) {
        if (sourceType == 0 || sourceType == 9) {
            return getTimeout(pageId);
        } else {
            return getFallbackTimeout(pageId);
        }
    }

    public boolean isSupported(String id) {
        return this.getPageInfo(id).supported;
    }

    public long getDuration(String id) {
        return this.getPageInfo(id).duration;
    }

    public int getLevel(int id) {
        int level = getPageInfo(String.valueOf(id)).level;
        if (level > 0 && level <= 5) {
            return level;
        } else {
            return 1;
        }
    }

    public int getDepth(String id) {
        return getConfigItem(id).depth;
    }

    public int getDelay(int id) {
        int delay = getPageInfo(String.valueOf(id)).delay;
        return Math.max(delay, 0);
    }

    public int getRatio(int id) {
        return getPageInfo(String.valueOf(id)).ratio;
    }

    public int getMode(int code) {
        int mode = getConfigItem(String.valueOf(code)).mode;
        switch (mode) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                return mode;
            default:
                return 2;
        }
    }

    public int getPageTimeout(String id) {
        if (id == null) return 1500;
        return SdkContext.getSettings().getPageInfo(id).timeout;
    }

    public <T> T getCachedOrDefault(String key, T defaultValue) {
        try {
            if (this.cache.containsKey(key)) {
                Object cachedValue = this.cache.get(key);
                if (cachedValue != null) {
                    return (T) cachedValue;
                }
            }
        } catch (Exception ignored) {
            // Fall back to the default value when the cache lookup fails.
        }
        return defaultValue;
    }

}
