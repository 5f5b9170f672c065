package com.bytedance.sdk.openadsdk.core.settings;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.component.prefs.store.IntPrefStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config2.SettingsStore;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressSettings;
import com.bytedance.sdk.openadsdk.tools.IdCache;
import com.natives.codec.strings.NativeStringDecoder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkSettings implements JsonParseable {

    private int maxCount2 = Integer.MAX_VALUE;
    private Set<String> allowedKeys = Collections.synchronizedSet(new HashSet<String>());
    private int expireTime = Integer.MAX_VALUE;

    private int maxCountValue = Integer.MAX_VALUE;

    private int threshold = Integer.MAX_VALUE;

    private int maxFetchCount = Integer.MAX_VALUE;
    private String cachedString = null;

    private int minCount = Integer.MAX_VALUE;

    private int delay = Integer.MAX_VALUE;

    private int flagState = Integer.MIN_VALUE;

    private int cachedFlag2 = Integer.MIN_VALUE;

    private String appIdentifier = null;

    private int bestValue = Integer.MAX_VALUE;

    private final Map<String, AdSettingEntry> itemCache = new ConcurrentHashMap<>();
    

    private int batchSize3 = Integer.MAX_VALUE;

    private int eLevel = Integer.MAX_VALUE;
    private String baseUrl;
    private String adIdentifier = "";
    private NativeExpressSettings nativeExpressManager;


    private volatile SharedPreferences cachePrefs2 = null;
    private volatile SharedPreferences cachePrefs = null;

    private AdSettingEntry loadFromPrefs(String key) {
        AdSettingEntry gSetting = null;
        IntPrefStore storage = getSettingsStore();
        try {
            String str;
            if (storage == null) {
                if (cachePrefs2 == null) {
                    cachePrefs2 = PluginPrefs.getPrefs(SdkContext.getContext(), getEnvironmentTag(), 0);
                }
                str = cachePrefs2.getString(buildPrefKey(key), "");
            } else {
                str = storage.getString(buildPrefKey(key), "");
            }
            if (!TextUtils.isEmpty(str)) {
                gSetting = parseAdInfo(new JSONObject(str));
                itemCache.put(key, gSetting);
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 67), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 122)).append(e.getMessage()).toString());
        }
        return gSetting;
    }

    


    private AdSettingEntry loadFromCache(String key) {
        AdSettingEntry gSetting = null;
        try {
            initCachePrefs();
            String str = cachePrefs.getString(buildPrefKey(key), null);
            if (!TextUtils.isEmpty(str)) {
                gSetting = parseAdInfo(new JSONObject(str));
                itemCache.put(key, gSetting);
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 193), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 199)).append(e.getMessage()).toString());
        }
        return gSetting;
    }

    



    // Stores the raw value; anything other than 0 or 1 is reported as 1.
    private int parseSwitch(JSONObject json) {
        int switchState = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 94), 1);
        this.batchSize3 = switchState;
        return (switchState == 0 || switchState == 1) ? switchState : 1;
    }

    



    private boolean isBlocked(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl = getStorage().getString(StringDecodeKt.decodeString(new byte[]{}, 95), "");
        }
        if (TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        String[] arrayFilterData = baseUrl.split(NativeStringDecoder.decodeString(new byte[]{}, 125));
        if (arrayFilterData.length == 0) {
            return false;
        }
        for (String item : arrayFilterData) {
            if (id.equals(item)) {
                return true;
            }
        }
        return false;
    }

    
    private void applyConfig(JSONObject json) {
        if (json != null) {
            this.maxCount2 = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 147), 0);
            JSONArray jsonArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 36));
            allowedKeys.clear();
            if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    String item = jsonArray.optString(i);
                    if (!TextUtils.isEmpty(item)) {
                        allowedKeys.add(item);
                    }
                }
            }
            this.expireTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 221), 0);
            this.maxCountValue = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 95), 2);
            this.threshold = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 231), 5);
            this.delay = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 156), 0);
            this.cachedString = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 81), NativeStringDecoder.decodeString(new byte[]{}, 73));
            this.minCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 212), 0);
            this.maxFetchCount = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 169), 0);
            return;
        }
        this.maxCount2 = 0;
        allowedKeys.clear();
        this.expireTime = 0;
        this.maxCountValue = 2;
        this.threshold = 5;
        this.delay = 0;
        this.cachedString = StringDecodeKt.decodeString(new byte[]{}, 163);
        this.minCount = 0;
        this.maxFetchCount = 0;
    }

    



    // Replaces the in-memory entries and writes each one to the store (or prefs) and, for special types, to the cache prefs.
    private void cacheItems(JSONObject json) {
        JSONArray settingArray = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 223));
        if (settingArray == null) {
            return;
        }
        int length = settingArray.length();
        if (length <= 0) {
            return;
        }

        itemCache.clear();
        initCachePrefs();
        IntPrefStore storage = getSettingsStore();
        SharedPreferences.Editor memoSpEditor2 = null;
        if (storage == null) {
            if (cachePrefs2 == null) {
                cachePrefs2 = PluginPrefs.getPrefs(SdkContext.getContext(), getEnvironmentTag(), 0);
            }
            memoSpEditor2 = cachePrefs2.edit();
        }
        SharedPreferences.Editor spEditor = null;
        for (int i = 0; i < length; i++) {
            JSONObject object = settingArray.optJSONObject(i);
            AdSettingEntry adInfo = parseAdInfo(object);
            if (adInfo != null) {
                itemCache.put(adInfo.key, adInfo);
                if (SettingsStore.getInstance().isSpecialType(adInfo.getAdType())) {
                    if (spEditor == null) {
                        spEditor = this.cachePrefs == null ? null : this.cachePrefs.edit();
                    }
                    if (spEditor != null) {
                        spEditor.putString(buildPrefKey(adInfo.key), object.toString());
                    }
                }

                if (storage != null) {
                    storage.putString(buildPrefKey(adInfo.key), object.toString());
                } else if (memoSpEditor2 != null) {
                    memoSpEditor2.putString(buildPrefKey(adInfo.key), object.toString());
                }

                IdCache.put(adInfo.key, object);
            }
        }
        try {
            if (spEditor != null) {
                spEditor.commit();
            }
            if (memoSpEditor2 != null) {
                memoSpEditor2.commit();
            }
        } catch (Throwable e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 110), new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 49)).append(e.getMessage()).toString());
        }
    }

    public int getValueById(int id) {
        return getConfigItem(String.valueOf(id)).number;
    }

    public int getValueByKey(String key) {
        return getConfigItem(String.valueOf(key)).text;
    }

    public boolean isConfigAvailable(String key) {
        try {
            AdSettingEntry mainConfig = SdkContext.getSettings().getConfigItem(String.valueOf(key));
            if (mainConfig != null) {
                return mainConfig.content != null;
            }
        } catch (Exception e) {

        }
        return false;
    }
    public int getTimeout(String key) {
        int intValue = 5000;
        if (this.nativeExpressManager == null) {
            return 5000;
        }
        int hash = -1;
        switch (key.hashCode()) {
            case -1695837674:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 165))) {
                    hash = 1;
                    break;
                }
                break;
            case -1364000502:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 200))) {
                    hash = 2;
                    break;
                }
                break;
            case -764631662:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 25))) {
                    hash = 3;
                    break;
                }
                break;
            case -712491894:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 36))) {
                    hash = 0;
                    break;
                }
                break;
            case 1912999166:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 60))) {
                    hash = 4;
                    break;
                }
                break;
        }
        switch (hash) {
            case 0:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 116));
                break;
            case 1:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 58));
                break;
            case 2:
                intValue = this.nativeExpressManager.getIntValue(StringDecodeKt.decodeString(new byte[]{}, 164));
                break;
            case 3:
                intValue = this.nativeExpressManager.getIntValue(NativeStringDecoder.decodeString(new byte[]{}, 8));
                break;
            case 4:
                intValue = this.nativeExpressManager.getIntValue(StringDecodeKt.decodeString(new byte[]{}, 144));
                break;
        }
        return intValue > 0 ? intValue : 5000;
    }
    public AdSettingEntry getConfigItem(String key) {
        if (key == null) {
            return parseAdInfo(new JSONObject());
        }
        AdSettingEntry gSetting = itemCache.get(key);
        if (gSetting == null) {
            gSetting = loadFromCache(key);
        }
        if (gSetting == null) {
            JSONObject json = new JSONObject();
            try {
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 211), key);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            gSetting = parseAdInfo(json);
        }
        return gSetting;
    }

    
    public int getFallbackTimeout(String key) {
        int intValue = 5000;
        if (this.nativeExpressManager == null) {
            return 5000;
        }
        int hash = -1;
        switch (key.hashCode()) {
            case -1695837674:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 43))) {
                    hash = 1;
                    break;
                }
                break;
            case -1364000502:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 136))) {
                    hash = 2;
                    break;
                }
                break;
            case -764631662:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 150))) {
                    hash = 3;
                    break;
                }
                break;
            case -712491894:
                if (key.equals(StringDecodeKt.decodeString(new byte[]{}, 98))) {
                    hash = 0;
                    break;
                }
                break;
            case 1912999166:
                if (key.equals(NativeStringDecoder.decodeString(new byte[]{}, 3))) {
                    hash = 4;
                    break;
                }
                break;
        }
        switch (hash) {
            case 0:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 12));
                break;
            case 1:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 82));
                break;
            case 2:
                intValue = this.nativeExpressManager.getFallbackIntValue(NativeStringDecoder.decodeString(new byte[]{}, 136));
                break;
            case 3:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 21));
                break;
            case 4:
                intValue = this.nativeExpressManager.getFallbackIntValue(StringDecodeKt.decodeString(new byte[]{}, 216));
                break;
        }
        return intValue > 0 ? intValue : 5000;
    }

}
