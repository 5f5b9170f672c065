/*
 * Base class for live-ad listeners that validates ad ids and types, opens an ad's link URL through
 * an intent, derives numeric ids, and merges extra JSON into event payloads. openDeepLink runs a
 * fixed chain of checks before launching anything: manager mode, live-ad test, null ad, storage
 * permission and link presence. It reports the outcome as a small integer code. Most
 * LiveEventListener callbacks are empty defaults for subclasses to override, and subclasses must
 * supply isLiveAd, which reportEvent forwards to AdEventReporter.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.MaterialRegistry;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.UrlParser;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.live.rules.LiveUrlChecker;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Iterator;
import java.util.Map;
import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public abstract class DeepLinkHandler implements LiveEventListener {
    public volatile String lastUrl;
    public JSONObject extraJson;

    /**
     * Replaced only when setCallback gets a non-null argument; volatile so that a callback set on
     * one thread is seen by others.
     */
    public volatile Function<SparseArray<Object>, Object> callback = null;

    /**
     * True only when the ad's id parses to a positive long and its type is between 2 and 8
     * inclusive.
     */
    public boolean isValidAd(AdModel2 ad) {
        if (ad == null) {
            return false;
        }
        String id = ad.getId();
        int type = ad.getAdType();
        boolean idType = isValidIdAndType(id, type);
        return idType;
    }

    /**
     * Returns 2 when the manager mode is not 1, 3 when the ad is not a live ad, and 4 when
     * launching the intent fails. Every other path returns 0, including a null ad, missing
     * permission, no link, an empty URL and a successful launch. Example: mode 1, live ad,
     * permission granted, non-empty URL, and a launch that returns false gives 4.
     */
    public int openDeepLink(AdModel2 ad) {
        if (1 != LiveAdManager.getInstance().getMode()) {
            return 2;
        }

        // LiveUrlChecker is called before the null check below, so it can receive a null ad.
        if (!LiveUrlChecker.isLiveAd(ad)) {
            return 3;
        }

        if (ad == null) {
            return 0;
        }
        if (!AdRouteUtils.isStoragePermissionGranted(SdkContext.getContext())) {
            return 0;
        }

        AdError2 link = ad.getLinkInfo();
        if (link != null) {
            String url = link.getUrl();

            if (TextUtils.isEmpty(url)) {
                return 0;
            }

            // Uri.parse does not validate the string, so whether a malformed URL works is decided
            // only by the launch below.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(StringDecodeKt.decodeString(new byte[]{}, 187));
            intent.setData(uri);
            boolean result = AdRouteUtils.launchIntent(SdkContext.getContext(), intent, true);
            if (result) {
                return 0;
            } else {
                return 4;
            }
        } else {
            return 0;
        }
    }

    /**
     * Uses the ad's id, or, when that is empty, the parameter that getLinkFromInfo pulls from the
     * link URL; if the result does not parse as a long, including when it is null, 0 is returned.
     */
    public long getLongId(AdModel2 ad) {
        if (ad == null) {
            return 0;
        }
        String id = ad.getId();
        if (TextUtils.isEmpty(id)){
            id = getLinkFromInfo(ad.getLinkInfo());
        }

        try {
            return Long.parseLong(id);
        } catch (Exception e) {}
        return 0;
    }

    public abstract boolean isLiveAd();

    @Override
    public long getDelay() {
        return -1;
    }

    @Override
    public void onTick(String evt, AdModel2 ad, long params) {}

    @Override
    public void onAdClick(AdModel2 ad) {}

    @Override
    public void onClose() {}

    @Override
    public void setCallback(Function<SparseArray<Object>, Object> callback) {
        // A null argument is ignored, so once a callback is set this method cannot clear it.
        if (callback == null)
            return;

        this.callback = callback;
    }

    @Override
    public boolean isValidIdAndType(String id, int type) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            long idLong = Long.parseLong(id);
            if (idLong <= 0) {
                return false;
            }
            boolean match = false;
            switch (type) {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    match = true;
                    break;
                default:
                    break;
            }
            return match;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Returns null unless the URL starts with one of two prefixes and its parsed parameters
     * contain the wanted key.
     */
    public String getLinkFromInfo(AdError2 link) {
        String result = null;
        if (link != null) {
            String url = link.getUrl();
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith(StringDecodeKt.decodeString(new byte[]{}, 56)) ||
                        url.startsWith(NativeStringDecoder.decodeString(new byte[]{}, 58))) {
                    Map<String, String> params = UrlParser.parseParams(url);
                    if (params != null) {
                        String value = params.get(NativeStringDecoder.decodeString(new byte[]{}, 99));
                        result = value;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Null event, empty event value or empty lookup result return the pattern untouched. Otherwise
     * every top-level key of the looked-up JSON is copied onto the pattern, overwriting existing
     * keys; example: pattern {"a":1} with material {"a":2,"b":3} gives {"a":2,"b":3}.
     */
    public String mergeExtra(AdModel2 ad, String pattern, Map event) {
        if (event == null) {
            return pattern;
        }
        try {
            String linkData = (String)event.get(StringDecodeKt.decodeString(new byte[]{}, 23));
            if (TextUtils.isEmpty(linkData)) {
                return pattern;
            }
            String result = MaterialRegistry.getLink(ad, linkData);
            if (TextUtils.isEmpty(result)) {
                return pattern;
            }

            JSONObject object = new JSONObject(pattern);
            JSONObject extra = new JSONObject(result);
            Iterator<String> keys = extra.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                object.putOpt(key, extra.opt(key));
            }
            return object.toString();
        } catch (Exception e) {
            LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 199), e);
            EventReporter.getInstance().reportError(StringDecodeKt.decodeString(new byte[]{}, 64),e);

        }
        return pattern;
    }

    public void reportEvent(AdModel2 ad, String tag, int a, int b, int c) {
        AdEventReporter.reportVideo(ad, tag, a, b, c, isLiveAd());
    }

    public void setLastUrl(String url) {

    }

    /**
     * True when the ad type is 7 or retryCount is exactly 103; ad must not be null, because its
     * type is read before retryCount is checked.
     */
    public boolean isDownloadAd(AdModel2 ad, int retryCount) {
        return ad.getAdType() == 7 || retryCount == 103;
    }
}
