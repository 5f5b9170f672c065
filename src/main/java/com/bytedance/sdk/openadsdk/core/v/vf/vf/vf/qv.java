/*
 * A click request built on BaseAdRequest, with its fields set by the constructor. buildCallback
 * reads the request type from the map and writes two entries into it. For an unsupported type it
 * loads at once; otherwise it returns a callback whose onFinish swaps in a new fetcher action and
 * retries fetchAd, loading only if that fails. buildResult returns a click listener that either
 * applies a config through eventHandler or opens a web page. saveResult forwards ok, a value
 * derived from adModel and cancelled, and the error code.
 */
package com.bytedance.sdk.openadsdk.core.v.vf.vf.vf;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.clickhandler.BaseAdRequest;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;
import com.bytedance.sdk.openadsdk.core.config.yr;
import com.bytedance.sdk.openadsdk.core.device2.ParamsBuilder;
import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdCallback;
import com.bytedance.sdk.openadsdk.core.frequency.callback.AdItemClickListener;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.device2.hs;
import com.bytedance.sdk.openadsdk.core.webpage.launch.WebPageLauncher;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Map;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;

public class qv extends BaseAdRequest {

    /**
     * The reqId argument is stored as slotId.
     */
    public qv(yr model, Context context, String key, AdActionController fetcher, String reqId) {
        this.adModel = model;
        this.context = context;
        this.requestKey = key;
        this.fetcher = fetcher;
        this.slotId = reqId;
    }

    @Override
    public boolean isSupportedType(int type) {
        return this.eventHandler != null &&
                com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(this.eventHandler, type) == 2;
    }

    @Override
    public AdCallback buildCallback(final Map<String,Object> map) {
        final int requestType = getRequestType(map);
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(requestKey, requestKey, hs.u(adModel), requestType);
        // This entry is written before the support check, so the map is changed even when the
        // method returns null.
        map.put(StringDecodeKt.decodeString(new byte[]{}, 169), 2);

        if (this.adModel != null && !TextUtils.isEmpty(this.adModel.getAdId())){
            // The ad id is parsed as a double and then cut to a long, so "123.9" becomes 123. A
            // non-numeric id throws NumberFormatException here.
            map.put(NativeStringDecoder.decode(new byte[]{}, 25), (long)Double.parseDouble(this.adModel.getAdId()));
        }

        // For an unsupported type, load runs at once and the caller gets null instead of a
        // callback.
        if (!isSupportedType(requestType)) {
            this.load(map, true);
            return null;
        }

        AdCallback callback = new AdCallback() {
            @Override
            public void onResult(boolean ok) {

            }

            @Override
            public void onFinish() {
                if (map == null) {
                    return;
                }
                com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(0, requestType);
                // The new fetcher action is set first, so the retry below uses the action made for
                // this request type.
                qv.this.fetcher.setAction(qv.this.createFetcher(requestType));
                map.remove(NativeStringDecoder.decode(new byte[]{}, 29));
                // fetchAd gets no response and no callback. load is the fallback only when fetchAd
                // returns false.
                if (!qv.this.fetchAd((AdResponseData) null, (AdCallback) null, map)) {
                    qv.this.load(map, true);
                }
            }
        };
        // The callback is registered with the map before it is returned.
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(map, callback);
        return callback;
    }

    @Override
    public void saveResult(boolean ok, int errorCode) {
        com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf(ok,com.bytedance.sdk.openadsdk.core.fc.m.s.s.vf((yr) adModel, cancelled),errorCode);
    }

    @Override
    public AdItemClickListener buildResult(final Map<String, Object> profile, final ParamsBuilder<Object> params) {
        // The request type is read once, when the listener is built, not on each click.
        final int requestType = getRequestType(params);

        return new AdItemClickListener() {
            @Override
            public void onItemClick() {
                // The lightweight path runs if useLightweight is set or ka() on adModel is true.
                // adModel must be a yr for this cast. The return keeps the web page from opening
                // as well.
                if (qv.this.useLightweight || ((yr) qv.this.adModel).ka()) {
                    com.bytedance.sdk.openadsdk.core.fc.m.s.s.s(1, requestType);
                    params.remove(StringDecodeKt.decodeString(new byte[]{}, 94));
                    // eventHandler must be non-null here. It receives a config built with code 17
                    // and with params at index 0.
                    qv.this.eventHandler.apply(CommonUtils.buildConfigForClass(
                            17, Void.class)
                            .vf(0, params).s()
                    );
                    return;
                }
                // Otherwise the page opens with a network type code taken from requestKey.
                // Reporting is switched on before handle is called with an empty map.
                WebPageLauncher launcher = new WebPageLauncher(qv.this.adModel, qv.this.context, qv.this.requestKey, AdRouteUtils.getNetworkTypeCode(qv.this.requestKey));
                launcher.setReportEnabled(true);
                launcher.handle(new HashMap());
            }
        };
    }
}
