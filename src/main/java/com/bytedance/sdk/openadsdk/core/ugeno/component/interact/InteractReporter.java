/*
 * Sends interaction statistics for one ad. Each of the three send methods submits a deferred task
 * to the shared EventReporter. When the task runs, it builds a small JSON body from the arguments
 * and wraps it in an event that carries the ad's extra data, with each method using its own event
 * type and task tag. reportWithMap instead maps an integer from the extra map to an interaction
 * type and passes everything to InteractUtils.reportEvent together with the ad's click URL.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import com.bytedance.sdk.openadsdk.core.config.AdControlConfig;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.stats.EventReporter;
import com.bytedance.sdk.openadsdk.core.stats.RequestSupplier;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdEventBuilder;
import com.bytedance.sdk.openadsdk.core.tt.feed.AdResponseWrapper;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class InteractReporter {
    public AdModel2 adInfo;

    public InteractReporter(AdModel2 adInfo) {
        this.adInfo = adInfo;
    }

    public void sendDuration(final int duration) {
        // The body is built inside get, so it is assembled when the reporter runs the task, not
        // when sendDuration is called.
        EventReporter.getInstance().submitTask(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject data = new JSONObject();
                data.putOpt(NativeStringDecoder.decode(new byte[]{}, 58), duration);
                return AdEventBuilder.create().setNetworkType(adInfo.getExtraData())
                        .setType(StringDecodeKt.decode(new byte[]{}, 245)).setRequestUrl(data.toString());
            }
        }, NativeStringDecoder.decode(new byte[]{}, 233));
    }

    public void sendVisibility(final int duration, final boolean included) {
        EventReporter.getInstance().submitTask(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject data = new JSONObject();
                data.putOpt(NativeStringDecoder.decode(new byte[]{}, 112), duration);
                data.putOpt(NativeStringDecoder.decode(new byte[]{}, 73), included);
                // included goes into the body as a JSON boolean beside the duration.
                return AdEventBuilder.create().setNetworkType(adInfo.getExtraData())
                        .setType(StringDecodeKt.decode(new byte[]{}, 203)).setRequestUrl(data.toString());
            }
        }, NativeStringDecoder.decode(new byte[]{}, 63));
    }

    public void sendCount(final int count) {
        EventReporter.getInstance().submitTask(new RequestSupplier() {
            @Override
            public AdResponseWrapper get() throws Exception {
                JSONObject data = new JSONObject();
                data.putOpt(StringDecodeKt.decode(new byte[]{}, 219), count);
                return AdEventBuilder.create().setNetworkType(adInfo.getExtraData())
                        .setType(StringDecodeKt.decode(new byte[]{}, 209)).setRequestUrl(data.toString());
            }
        }, StringDecodeKt.decode(new byte[]{}, 168));
    }

    /**
     * The mapping works as follows. An integer 1 gives type 1, and 0 gives 2. Any other integer, a
     * non-Integer value, a missing key or a null map gives -1. For example, an entry of 0 yields
     * 2, while the string "1" yields -1 because it is not an Integer. click is passed through
     * unchanged.
     */
    public void reportWithMap(boolean click, Map<String, Object> extra) {
        String url = AdControlConfig.getClickUrl(adInfo);
        int type = 1;
        if (extra != null) {
            Object object = extra.get(NativeStringDecoder.decode(new byte[]{}, 10));
            if (object instanceof Integer) {
                int value = (Integer) object;
                if (value != 1) {
                    if (value == 0) {
                        type = 2;
                    } else {
                        type = -1;
                    }
                }
            } else {
                type = -1;
            }
        } else {
            type = -1;
        }
        InteractUtils.reportEvent(adInfo, click, url, type, extra);
    }
}
