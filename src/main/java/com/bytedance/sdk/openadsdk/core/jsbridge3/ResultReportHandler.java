/*
 * Loads a new ad into a session from a JSON ad description sent over the bridge, and reports the
 * outcome. execute first syncs the global config, then walks a chain of checks that records a
 * numeric fail reason instead of returning early, so exactly one report and one manager
 * notification follow the try block. On success the parsed ad is marked effective, gains cache
 * info from its video model if it lacks any, is loaded, and a status 200 result is delivered.
 * Unexpected exceptions are reported, passed to the manager and rethrown.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import com.bytedance.sdk.component.dispatch.AsyncTask2;
import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.AdJsonParser;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.CacheInfo;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.ugeno.video.VideoModel;

import java.lang.ref.WeakReference;

import app.codec.strings.decode.impl.StringDecoderKt;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class ResultReportHandler extends AsyncTask2<JSONObject, JSONObject> {

    private WeakReference<AdSession> adRef;

    public ResultReportHandler(AdSession ad) {
        adRef = new WeakReference<>(ad);
    }

    /**
     * The factory builds a new handler per request; all of them hold weak references to the one
     * session given here.
     */
    public static void register(RequestTask requestTask, final AdSession ad) {
        requestTask.bindFactory(NativeStringDecoder.decodeString(new byte[]{}, 161), new AsyncTask2.Factory() {
            @Override
            public AsyncTask2 create() {
                return new ResultReportHandler(ad);
            }
        });
    }

    @Override
    public void execute(JSONObject params, RequestContext rc) throws Exception {
        GlobalConfig.getInstance().sync();
        // Collects session and trace ids for every report. It stays empty when parsing fails or
        // never runs.
        JSONObject errorObj = new JSONObject();
        // Declared outside the try so the catch block and the final notification can pass the
        // parsed ad, or null if parsing never finished.
        AdModel2 current = null;
        // 非零表示未能加载广告的原因，在try之外上报
        int failReason = 0;

        try {
            if (adRef == null) {
                // Reason codes: 1 means no reference, 2 the session was collected, 3 no params,
                // and 4 parsing returned null.
                failReason = 1;
            } else {
                AdSession ad = adRef.get();
                if (ad == null) {
                    // finishEmpty closes the request, but execution goes on so that reason 2 is
                    // still reported below.
                    finishEmpty();
                    failReason = 2;
                } else if (null == params) {
                    failReason = 3;
                } else {
                    // 加载新的广告
                    current = AdJsonParser.parse(params);
                    // The request type defaults to -1 when absent and is handed unchanged to load.
                    int requestType = params.optInt(NativeStringDecoder.decodeString(new byte[]{}, 203), -1);

                    if (null == current) {
                        failReason = 4;
                    } else {
                        // The ad is marked effective before the session receives it.
                        current.setEffective(true);
                        // putOpt skips null values, so a missing id leaves its key out rather than
                        // throwing.
                        errorObj.putOpt(StringDecoderKt.decodeString(new byte[]{}, 29), current.getSessionId());
                        errorObj.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 40), current.getTraceId());

                        // 没有缓存信息时，从视频模型的数据中解析
                        if (current.getCacheInfo() == null) {
                            VideoModel videoModel = current.getVideoModel();
                            if (videoModel != null){
                                JSONObject videoObj = videoModel.getJson();
                                if (videoObj != null) {
                                    current.setCacheInfo(CacheInfo.fromJson(videoObj));
                                }
                            }
                        }
                        ad.load(current, requestType);
                    }
                }
            }
        } catch (Throwable e) {
            // On this failure path the report carries code 0, the manager receives whatever was
            // parsed, and the exception is rethrown to the dispatcher.
            EventReporter.getInstance().reportMixed(StringDecoderKt.decodeString(new byte[]{}, 180), StringDecoderKt.decodeString(new byte[]{}, 68), 0, errorObj);
            LiveAdManager.getInstance().onAdHandled(current);
            throw e;
        }

        // Each early reason reports its own number as the third argument. Reasons 1 to 3 notify
        // the manager with null.
        if (failReason == 1) {
            EventReporter.getInstance().reportMixed(NativeStringDecoder.decodeString(new byte[]{}, 65), NativeStringDecoder.decodeString(new byte[]{}, 138), 1, errorObj);
            LiveAdManager.getInstance().onAdHandled(null);
            return;
        }
        if (failReason == 2) {
            EventReporter.getInstance().reportMixed(StringDecoderKt.decodeString(new byte[]{}, 56), StringDecoderKt.decodeString(new byte[]{}, 137), 2, errorObj);
            LiveAdManager.getInstance().onAdHandled(null);
            return;
        }
        if (failReason == 3) {
            EventReporter.getInstance().reportMixed(NativeStringDecoder.decodeString(new byte[]{}, 29), StringDecoderKt.decodeString(new byte[]{}, 240), 3, errorObj);
            LiveAdManager.getInstance().onAdHandled(null);
            return;
        }
        if (failReason == 4) {
            EventReporter.getInstance().reportMixed(StringDecoderKt.decodeString(new byte[]{}, 222), StringDecoderKt.decodeString(new byte[]{}, 77), 4, errorObj);
            // current is null here, because reason 4 is set only when parsing returned null.
            LiveAdManager.getInstance().onAdHandled(current);
            return;
        }

        // On success, code 0 is reported and the loaded ad is handed to the manager before the
        // response is delivered.
        EventReporter.getInstance().reportMixed(NativeStringDecoder.decodeString(new byte[]{}, 31), StringDecoderKt.decodeString(new byte[]{}, 225), 0, errorObj);
        LiveAdManager.getInstance().onAdHandled(current);
        try {
            JSONObject result = new JSONObject();
            // The caller receives status 200 under a single key.
            result.put(StringDecoderKt.decodeString(new byte[]{}, 155), 200);
            deliverResult(result);
        } catch (Exception e) {
            // A failed delivery is only logged; the load, report and notification above are not
            // undone.
            LogUtils.log(StringDecoderKt.decodeString(new byte[]{}, 7), e.getMessage());
        }
    }

    @Override
    public void onCancel() {
    }
}
