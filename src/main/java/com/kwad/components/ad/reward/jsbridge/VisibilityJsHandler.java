/*
 * Reads a visible flag from the page's JSON and reports it on the UI thread through
 * onVisibleChanged, which subclasses override. Parsing happens inside the posted task, not on the
 * thread that delivered the call.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;

import strcodec.runtime.text.decode.core.StringDecoder;

import org.json.JSONObject;

public class VisibilityJsHandler implements WebViewHandler {
    @KsJson
    public static class VisibleParams extends ResponseModel {
        public boolean visible;
    }

    /**
     * Empty here. It runs on the UI thread, once per page call.
     */
    public void onVisibleChanged(boolean visible) {}

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(final String json, @NonNull WebViewCallback webViewCallback) {
        // One task is posted per call, and the callback is never answered.
        HandlerUtils.postOnUiThread(new Task() {
            @Override
            public void doTask() {
                // Starts as false, so a malformed payload still notifies, reporting not visible
                // rather than skipping the notification.
                boolean visible = false;
                try {
                    VisibleParams params = new VisibleParams();
                    JSONObject jsonObject = new JSONObject(json);
                    params.parseJson(jsonObject);
                    visible = params.visible;
                } catch (Exception e) {
                }
                onVisibleChanged(visible);
            }
        });
    }
}
