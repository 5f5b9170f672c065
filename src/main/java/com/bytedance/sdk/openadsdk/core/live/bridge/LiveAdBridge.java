/*
 * Bridges live-stream ads to an inherited `callback`, which it queries through requests built by
 * RequestBuilder or CommonUtils, each carrying an integer operation code as its first argument.
 * Most query methods check the result's type and fall back to a default value when the callback is
 * absent, throws or returns something else. openLive is the main path: it gates on getState
 * through isReady, asks buildParams and buildLiveUrl for a parameterised URL, hands that to the
 * callback, may fall back to a deep-link launch, and then reports the outcome. onTick and
 * reportEvent carry playback events: buildParams output and device info are flattened into a JSON
 * object and sent to the same callback on a pool thread.
 */
package com.bytedance.sdk.openadsdk.core.live.bridge;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdError2;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveUrlUtils;
import com.bytedance.sdk.openadsdk.core.live.jsbridge.LiveCallback;
import com.bytedance.sdk.openadsdk.core.live.launch.LiveDeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.video.metrics.AdMetricsHelper;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.params.LaunchParam;
import com.bytedance.sdk.openadsdk.config.ConfigInfo;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

/**
 * `callback` and `extraJson` are not declared here, so they come from DeepLinkHandler, as do
 * isValidAd, isDownloadAd, openDeepLink, getLongId, mergeExtra and the five-argument reportEvent.
 */
public class LiveAdBridge extends DeepLinkHandler {

    // Lets the anonymous runnable in onTick reach the private reportEvent.
    public static void dispatchReport(LiveAdBridge bridge, String eventName, AdModel2 ad, long playTime) {
        bridge.reportEvent(eventName, ad, playTime);
    }

    /**
     * Returns "" for a null ad, and also when parsing or appending throws; otherwise returns the
     * base URL with every buildParams entry added by LiveUrlUtils.appendParams.
     */
    private String buildLiveUrl(AdModel2 ad, Map<String, Object> ext) {
        if (ad == null) {
            return "";
        }
        final Map<String, String> params = this.buildParams(ad, ext);
        final StringBuilder sb = new StringBuilder();
        sb.append(StringDecodeKt.decode(new byte[]{}, 2));
        try {
            final Uri uri = LiveUrlUtils.appendParams(Uri.parse(sb.toString()), params);
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(StringDecodeKt.decode(new byte[]{}, 96));
            sb2.append(uri);
            // Logs only the finished URL; the log call sits before the return so it runs only on
            // success.
            LogUtils.d(NativeStringDecoder.decodeString(new byte[]{}, 188), sb2.toString());
            return uri.toString();
        } catch (Throwable t) {
            LogUtils.d(t);
        }
        // Reached only after the catch, so a failed build is logged twice, at debug level and at
        // info level.
        LogUtils.i(NativeStringDecoder.decodeString(new byte[]{}, 209), StringDecodeKt.decode(new byte[]{}, 203));
        return "";
    }

    @Override
    public int applyConfig(LiveCallback cb, boolean force) {
        return 0;
    }

    @Override
    public boolean canHandle(AdModel2 ad) {
        // Both conditions are needed because the other bridge methods route every real operation
        // through `callback`.
        return this.isValidAd(ad) && this.callback != null;
    }

    @Override
    public int checkUrl(String url) {
        int n;
        Object result;
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(StringDecodeKt.decode(new byte[]{}, 167), url);
            result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(6)).setArg(1, bundle)
                                         .build());
            if (result instanceof Integer) {
                n = ((Integer) result).intValue();
                return n;
            }
        } catch (Throwable t) {}
        return 0;
    }

    /**
     * Builds the flat string map used for the live URL and for event reports; a null ad gives an
     * empty, still mutable map, and HashMap accepts the null values the lookups below may return.
     */
    public Map<String, String> buildParams(AdModel2 ad, Map<String, Object> ext) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (ad == null) {
            return params;
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 159), ad.getAdId());
        // Both callback requests carry the ad type from AdRouteUtils; the second also says whether
        // AdMetricsHelper allows reporting for this ad, so without a callback these two entries
        // are left out.
        if (this.callback != null) {
            final int adType = AdRouteUtils.getAdType(ad);
            final String s = (String) this.callback.apply(CommonUtils.buildConfigForClass(1, String.class)
                                                 .setArg(0, Integer.valueOf(adType)).build());
            final String s2 = (String) this.callback.apply(CommonUtils.buildConfigForClass(2, String.class)
                                                  .setArg(0, Integer.valueOf(adType)).setArg(1, Boolean.valueOf(AdMetricsHelper.canReport(ad))).build());
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 95), s);
            params.put(StringDecodeKt.decode(new byte[]{}, 121), s2);
        }
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 134), StringDecodeKt.decode(new byte[]{}, 15));
        params.put(NativeStringDecoder.decodeString(new byte[]{}, 142), NativeStringDecoder.decodeString(new byte[]{}, 38));
        // Any result of mergeExtra is added only when it is non-empty, so a blank value never
        // replaces a missing key.
        final String mergeExtra = this.mergeExtra(ad, ad.getLiveUrl(), ext);
        if (!TextUtils.isEmpty(mergeExtra)) {
            params.put(StringDecodeKt.decode(new byte[]{}, 180), mergeExtra);
        }
        // A missing deep link, or one with an empty URL, returns the map built so far without the
        // deep-link fields.
        final AdError2 deepLinkInfo = ad.getDeepLinkInfo();
        if (deepLinkInfo == null) {
            return params;
        }
        if (TextUtils.isEmpty(deepLinkInfo.getUrl())) {
            return params;
        }
        try {
            final Uri parse = Uri.parse(deepLinkInfo.getUrl());
            // The query parameter must hold JSON; if it is absent or malformed the constructor
            // throws, the catch below logs it, and every entry added earlier stays in the map.
            final JSONObject jsonObject = new JSONObject(parse.getQueryParameter(NativeStringDecoder.decodeString(new byte[]{}, 43)));
            final String optString = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 212));
            final JSONObject jsonObject2 = new JSONObject();
            // The nested JSON string is added to only when present: it is parsed, extended with a
            // value from the outer JSON, three URL query values, the channel id and a constant,
            // then stored both directly in params and inside jsonObject2.
            if (!TextUtils.isEmpty(optString)) {
                final JSONObject jsonObject3 = new JSONObject(optString);
                jsonObject3.put(NativeStringDecoder.decodeString(new byte[]{}, 50), jsonObject.optString(StringDecodeKt.decode(new byte[]{}, 44)));
                jsonObject3.put(StringDecodeKt.decode(new byte[]{}, 125), LiveUrlUtils.getQueryParam(parse, StringDecodeKt.decode(new byte[]{}, 20)));
                jsonObject3.put(StringDecodeKt.decode(new byte[]{}, 117), LiveUrlUtils.getQueryParam(parse, StringDecodeKt.decode(new byte[]{}, 96)));
                jsonObject3.put(NativeStringDecoder.decodeString(new byte[]{}, 179), LiveUrlUtils.getQueryParam(parse, NativeStringDecoder.decodeString(new byte[]{}, 27)));
                jsonObject3.put(StringDecodeKt.decode(new byte[]{}, 161), GlobalConfig.getInstance().getChannelId());
                jsonObject3.put(StringDecodeKt.decode(new byte[]{}, 155), NativeStringDecoder.decodeString(new byte[]{}, 12));
                params.put(StringDecodeKt.decode(new byte[]{}, 53), jsonObject3.toString());
                jsonObject2.put(StringDecodeKt.decode(new byte[]{}, 246), jsonObject3.toString());
            }
            final String optString2 = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 70));
            jsonObject2.put(NativeStringDecoder.decodeString(new byte[]{}, 58), optString2);
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 187), optString2);
            // jsonObject2 is always stored, even when it holds only the optString2 entry because
            // the nested string was empty.
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 10), jsonObject2.toString());
            String queryParam = LiveUrlUtils.getQueryParam(parse, NativeStringDecoder.decodeString(new byte[]{}, 149));
            // Falls back to a second query key when the first is empty; if both are empty the
            // entry is still put, with whatever the second lookup returned.
            if (TextUtils.isEmpty(queryParam)) {
                queryParam = LiveUrlUtils.getQueryParam(parse, StringDecodeKt.decode(new byte[]{}, 180));
            }
            params.put(NativeStringDecoder.decodeString(new byte[]{}, 162), queryParam);
            final String queryParam2 = LiveUrlUtils.getQueryParam(parse, StringDecodeKt.decode(new byte[]{}, 160));
            // Unlike its neighbours, this value is put only when non-empty.
            if (!TextUtils.isEmpty(queryParam2)) {
                params.put(StringDecodeKt.decode(new byte[]{}, 116), queryParam2);
            }
            params.put(StringDecodeKt.decode(new byte[]{}, 158), LiveUrlUtils.getQueryParam(parse, NativeStringDecoder.decodeString(new byte[]{}, 184)));
        } catch (Exception ex) {
            LogUtils.d(ex);
        }
        return params;
    }

    @Override
    public int getCheckState() {
        int n = 0;
        Label_0042:
        {
            if (this.callback == null) {
                break Label_0042;
            }
            try {
                final Object result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(3))
                                          .build());
                if (result instanceof Boolean) {
                    n = (((boolean) result) ? 1 : 0);
                }
                if (n != 0) {
                    return 2;
                }
            } catch (Throwable t) {
                LogUtils.w(NativeStringDecoder.decodeString(new byte[]{}, 159), t);
            }
        }
        return 1;
    }

    @Override
    public JSONObject getExtraInfo() {
        // Returns the shared inherited object itself, so callers that change it change the
        // bridge's copy.
        return this.extraJson;
    }

    @Override
    public int getLiveDuration(AdModel2 ad) {
        int n;
        Object result;
        if (this.callback != null) {
            final long longId = this.getLongId(ad);
            if (longId == 0L) {
                return 1;
            }
            try {
                final Bundle bundle = new Bundle();
                bundle.putLong(NativeStringDecoder.decodeString(new byte[]{}, 177), longId);
                result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(2)).setArg(1, bundle)
                                             .build());
                if (result instanceof Integer) {
                    n = ((Integer) result).intValue();
                    return n;
                }
            } catch (Throwable t) {
                LogUtils.w(StringDecodeKt.decode(new byte[]{}, 116), t);
            }
        }
        return 0;
    }

    @Override
    public String getLiveToken() {
        String s;
        Object result;
        if (this.callback != null) {
            try {
                result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(4)).build());
                if (result instanceof String) {
                    s = (String) result;
                    return s;
                }
            } catch (Throwable t) {
                LogUtils.w(StringDecodeKt.decode(new byte[]{}, 35), t);
            }
        }
        return null;
    }

    @Override
    public int getPlayDataCode(AdModel2 ad, LaunchParam param, String key) {
        if (ad == null) {
            return -1;
        }
        if (TextUtils.isEmpty(ad.getPlayData())) {
            return -1;
        }
        if (this.callback == null) {
            return -1;
        }
        try {
            final Bundle bundle = new Bundle();
            bundle.putString(NativeStringDecoder.decodeString(new byte[]{}, 14), ad.getPlayData());
            final Object result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(5)).setArg(1, bundle)
                                          .build());
            if (result == null) {
                return 4;
            }
            if (result instanceof Integer) {
                return (int) result;
            }
            return -1;
        } catch (Throwable t) {
            return -1;
        }
    }

    @Override
    public int getState() {
        int n;
        Object result;
        if (this.callback != null) {
            try {
                result = this.callback.apply(RequestBuilder.create().setSize(3).setReturnType(Object.class).setArg(0, Integer.valueOf(1))
                                             .build());
                if (result instanceof Integer) {
                    n = ((Integer) result).intValue();
                    return n;
                }
            } catch (Throwable t) {
                LogUtils.w(NativeStringDecoder.decodeString(new byte[]{}, 66), t);
            }
        }
        return 0;
    }

    @Override
    public boolean isLiveAd() {
        return true;
    }

    @Override
    public boolean isReady() {
        return this.getState() == 2;
    }

    @Override
    public int openLive(Context context, AdModel2 ad, Map<String, Object> ext) {
        if (context == null || ad == null) {
            return -1;
        }
        if (!this.isValidAd(ad)) {
            LogUtils.d(StringDecodeKt.decode(new byte[]{}, 224), StringDecodeKt.decode(new byte[]{}, 110));
            return -1;
        }
        String source;
        // The source is read from ext only when ext is given and is passed to the report and to
        // LiveDeepLinkOpener; the cast fails if that entry is not a String.
        if (ext != null) {
            source = (String)ext.get(StringDecodeKt.decode(new byte[]{}, 72));
        }
        else {
            source = "";
        }
        final int materialType = ad.getMaterialType();
        int intValue = 1;
        // When not ready, the attempt is still reported before returning 1, with the last report
        // argument 1 for material type 7 and 2 otherwise.
        if (!this.isReady()) {
            this.reportEvent(ad, source, materialType, 1, materialType == 7 ? 1 : 2);
            return 1;
        }
        int openCode;
        if (this.callback != null) {
            openCode = 0;
            final Object result = this.callback.apply(CommonUtils.buildConfigForClass(0, Integer.class)
                                    .setArg(0, this.buildLiveUrl(ad, ext)).build());
            // A null reply counts as success (0). Example: reply 0 on a download ad runs
            // openDeepLink, and when that returns 0 LiveDeepLinkOpener is launched; if the launch
            // throws, openCode becomes 3 while 0 is still returned.
            if (result != null) {
                intValue = (int) result;
            } else {
                intValue = 0;
            }
            if (intValue == 0) {
                if (this.isDownloadAd(ad, 0)) {
                    openCode = this.openDeepLink(ad);
                    if (openCode == 0) {
                        try {
                            new LiveDeepLinkOpener().setSource(source).open(context, ad);
                        } catch (Exception e) {
                            LogUtils.d(e);
                            openCode = 3;
                        }
                    }
                }
            } else {
                // Any nonzero reply from the callback is reported with code 3, and that reply is
                // passed back to the caller.
                openCode = 3;
            }
            LogUtils.d(StringDecodeKt.decode(new byte[]{}, 240), (intValue == 0)
                    ? StringDecodeKt.decode(new byte[]{}, 125)
                    : (NativeStringDecoder.decodeString(new byte[]{}, 209) + intValue));
        } else {
            openCode = 1;
        }
        this.reportEvent(ad, source, materialType, materialType, openCode);
        return intValue;
    }

    @Override
    public void onTick(final String eventName, final AdModel2 ad, final long playTime) {
        ThreadUtils.execute(new NamedRunnable(StringDecodeKt.decode(new byte[]{}, 88)) {
            @Override
            public void run() {
                dispatchReport(LiveAdBridge.this, eventName, ad, playTime);
            }
        });
    }

    @Override
    public void setConfig(ConfigInfo info) {
    }

    @Override
    public void setFlag(String flagName, boolean value) {
    }

    @Override
    public void release() {
    }

    @Override
    public int preload(Context ctx, AdModel2 ad, Map<String, Object> map) {
        return -1;
    }

    /**
     * Sends one playback event to the callback as an event name plus a JSON object; with no
     * callback nothing is sent, and failures are logged only in debug builds.
     */
    private void reportEvent(String eventName, AdModel2 ad, long playTime) {
        try {
            if (this.callback == null) {
                return;
            }
            // ext is null here, so mergeExtra gets no extra values and the report carries only
            // ad-derived and deep-link fields.
            final Map<String, String> params = this.buildParams(ad, null);
            final Map<String, String> deviceInfo = AdMetricsHelper.buildDeviceInfo(SdkContext.getContext());
            // Selected buildParams values are copied under the keys this report uses; a missing
            // key yields null.
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 32), params.get(StringDecodeKt.decode(new byte[]{}, 215)));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 72), params.get(NativeStringDecoder.decodeString(new byte[]{}, 138)));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 174), params.get(NativeStringDecoder.decodeString(new byte[]{}, 245)));
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 214), params.get(StringDecodeKt.decode(new byte[]{}, 202)));
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 22), NativeStringDecoder.decodeString(new byte[]{}, 132));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 16), params.get(NativeStringDecoder.decodeString(new byte[]{}, 142)));
            // Play time is sent as its decimal string. Example: 1500 becomes "1500".
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 116), new StringBuilder().append(playTime).toString());
            deviceInfo.put(NativeStringDecoder.decodeString(new byte[]{}, 124), StringDecodeKt.decode(new byte[]{}, 104));
            deviceInfo.put(StringDecodeKt.decode(new byte[]{}, 56), params.get(StringDecodeKt.decode(new byte[]{}, 101)));
            final JSONObject jsonObject = new JSONObject();
            // org.json removes a key when put is given a null value, so null entries copied above
            // do not appear in the sent JSON.
            for (final Map.Entry<String, String> entry : deviceInfo.entrySet()) {
                jsonObject.put(entry.getKey(), entry.getValue());
            }
            // The request size is 4, unlike the size-3 query requests above, and it expects no
            // return value.
            this.callback.apply(RequestBuilder.create().setSize(4).setReturnType(Void.class).setArg(0, eventName).setArg(1, jsonObject).build());
        } catch (Throwable t) {
            if (LogUtils.isDebug()) {
                LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 236), NativeStringDecoder.decodeString(new byte[]{}, 24), t);
            }
        }
    }
}
