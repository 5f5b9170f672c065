/*
 * Holds block-monitor settings read from JSON: record and interval limits, several string lists,
 * per-app entries, a ratio and a bit-flag word. After parsing, the entries in appList are moved
 * into appMap keyed by appId and the list is emptied. Per-app lookups then go only through
 * findAppConfig.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.response.model.BaseJsonData;
import com.ksad.json.annotation.KsJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shield.runtime.strings.codec.core.StringCodec;

import org.json.JSONObject;

@KsJson
public class MonitorConfig extends BaseJsonData {
    public int maxRecords;

    public int intervalSeconds;

    public List<String> whiteList = new ArrayList<>();
    public List<String> blackList = new ArrayList<>();
    public List<String> ignoredPackages = new ArrayList<>();
    public List<String> ignoredActivities = new ArrayList<>();

    public List<AppMonitorConfig> appList = new ArrayList<>();

    public Map<String, AppMonitorConfig> appMap = new HashMap<>();

    public double ratio;
    /**
     * Bit field read by the accessors below, with bits 1, 2 and 4 each tested separately. For
     * example, flags 5 makes hasFlagOne and hasFlagFour true and hasFlagTwo false.
     */
    public int flags;

    public final boolean hasFlagOne() {
        return (flags & 1) != 0;
    }

    public final boolean hasFlagTwo() {
        return (flags & 2) != 0;
    }

    public final boolean isFlagsEmpty() {
        return flags == 0;
    }


    public final boolean hasFlagFour() {
        return (flags & 4) != 0;
    }

    @Override
    public void afterParseJson(JSONObject jSONObject) {
        super.afterParseJson(jSONObject);

        // Entries that share an appId overwrite each other, so the last one wins. After clearing,
        // appMap is the only place the entries remain.
        if (appList != null) {
            for (AppMonitorConfig appMonitorConfig : appList) {
                appMap.put(appMonitorConfig.appId, appMonitorConfig);
            }
            appList.clear();
        }
    }

    @Nullable
    public final AppMonitorConfig findAppConfig(String str) {
        // A null or empty id skips the direct lookup and goes straight to the default key. The
        // result is null when neither entry exists.
        if (appMap == null) return null;
        AppMonitorConfig appMonitorConfig = TextUtils.isEmpty(str) ? null : appMap.get(str);
        // Falls back to the default entry when no app-specific config exists
        return appMonitorConfig != null ? appMonitorConfig : appMap.get(StringCodec.decode(new byte[]{}, 231));
    }
}
