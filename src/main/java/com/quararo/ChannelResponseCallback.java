/*
 * Handles the reply to a ChannelRequestTask request. onResponse parses the body as JSON. When the
 * body's code is 200 and it carries a non-empty value that StringCodec decodes to a non-empty
 * string, that string goes to SolarEnginePlugin.setBuyChannel with the task's channel. Every other
 * outcome reports the channel with an empty string instead: an empty body, another code, a missing
 * or empty value, or a parse error.
 */
package com.quararo;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.PrefStore;
import app.assets.config.StringCodec;
import app.codec.strings.StringDecodeKt;
import app.net.http.ApiResponse;
import app.net.http.HttpClient;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class ChannelResponseCallback implements HttpClient.Callback2 {
    public final ChannelRequestTask task;
    public final String url;

    public ChannelResponseCallback(ChannelRequestTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void onResponse(ApiResponse rsp) {
        String payCallbackData = rsp.getMessage();
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[] {}, 211)).append(url);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 205), CommonUtils.appendDecodedStringTwo(new byte[] {}, 84, builder, payCallbackData));
        if (!TextUtils.isEmpty(payCallbackData)) {
            try {
                // Only a body that parses reaches the listener notification and the stored boolean
                // flag further down; a thrown exception skips both and just reports the empty
                // value.
                JSONObject jsonObject = new JSONObject(payCallbackData);
                // optInt yields 0 when the field is missing or can't be read as a number, so such
                // a body falls into the non-200 branch.
                int code = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[] {}, 240));
                if (code == 200) {
                    String afValue = jsonObject.optString(NativeStringDecoder.decodeString(new byte[] {}, 174));

                    AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 185), NativeStringDecoder.decodeString(new byte[] {}, 220) + afValue);

                    if (!TextUtils.isEmpty(afValue)) {
                        // A value can be non-empty before decoding and empty after it, which is
                        // why emptiness is checked a second time.
                        afValue = StringCodec.decode(afValue);
                        AppLog2.debug(StringDecodeKt.getDecodeString(new byte[] {}, 44), StringDecodeKt.getDecodeString(new byte[] {}, 245) + afValue);

                        if (!TextUtils.isEmpty(afValue)) {
                            task.plugin.setBuyChannel(task.channel, afValue);
                        } else {
                            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[] {}, 91), StringDecodeKt.getDecodeString(new byte[] {}, 224));
                            task.plugin.setBuyChannel(task.channel, "");
                        }
                    } else {
                        AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 107), NativeStringDecoder.decodeString(new byte[] {}, 52));
                        task.plugin.setBuyChannel(task.channel, "");
                    }
                } else {
                    AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 246), NativeStringDecoder.decodeString(new byte[] {}, 171) + code);
                    task.plugin.setBuyChannel(task.channel, "");
                }
                // This runs after every successfully parsed response, whatever its code, so the
                // waiting attribution listener is finished even when no channel value arrived.
                if (null != SolarEnginePlugin.mSolarAttributionResultListener) {
                    SolarEnginePlugin.mSolarAttributionResultListener.onFinish();
                    AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 232), NativeStringDecoder.decodeString(new byte[] {}, 239));
                }
                // Persisted as true regardless of which branch chose the channel value, but only
                // once the JSON has parsed.
                PrefStore.putBoolean3(StringDecodeKt.getDecodeString(new byte[] {}, 160), true);
            } catch (Throwable e) {
                e.printStackTrace();
                AppLog2.logDebug(NativeStringDecoder.decodeString(new byte[] {}, 191), NativeStringDecoder.decodeString(new byte[] {}, 73) + e.getMessage());
                task.plugin.setBuyChannel(task.channel, "");
            }
        } else {
            // An empty or null message skips parsing entirely, so it neither notifies the listener
            // nor sets the stored flag.
            AppLog2.debugTraced(StringDecodeKt.getDecodeString(new byte[] {}, 84), StringDecodeKt.getDecodeString(new byte[] {}, 144));
            task.plugin.setBuyChannel(task.channel, "");
        }
    }
}
