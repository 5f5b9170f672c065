/*
 * Opens a link given by the bridge caller through the delegate activity, using the context
 * captured at registration. Each request is fire-and-forget: invoke returns null on every path,
 * and errors are only logged.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.dispatch.RequestContext;
import com.bytedance.sdk.component.dispatch.RequestTask;
import com.bytedance.sdk.component.dispatch.SyncHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import app.codec.strings.decode.impl.StringDecoderKt;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public class OpenLinkHandler extends SyncHandler<JSONObject, JSONObject> {

    private Context context;
    private AdModel2 adInfo;

    public OpenLinkHandler(Context context, AdModel2 adInfo) {
        this.context = context;
        this.adInfo = adInfo;
    }

    public static void register(RequestTask requestTask, Context context, AdModel2 adInfo) {
        requestTask.bindCallback(StringDecoderKt.decodeString(new byte[]{}, 57), new OpenLinkHandler(context, adInfo));
    }

    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull RequestContext rc) throws Exception {
        try {
            // optString yields an empty string for a missing key, so an absent URL reads as empty
            // rather than null.
            String url = params.optString(NativeStringDecoder.decodeString(new byte[]{}, 85));
            String title = params.optString(StringDecoderKt.decodeString(new byte[]{}, 112));
            // Nothing is opened without a URL. A missing title is passed on as an empty string, so
            // openLink never receives null for it.
            if (!TextUtils.isEmpty(url)) {
                if (TextUtils.isEmpty(title)) title = "";
                TTDelegateActivity.openLink(context, url, title);
            }
        } catch (Throwable e) {
            // Any Throwable from reading params or opening the link is logged with its message and
            // swallowed.
            LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 235), NativeStringDecoder.decodeString(new byte[]{}, 51) + e.getMessage());
        }
        // The caller receives no data for this request, even when the link was opened.
        return null;
    }


}
