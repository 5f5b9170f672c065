/*
 * Bridge handler that turns a JS call's JSON payload into a RewardStatus and hands it to the
 * RewardHost on the UI thread. The host is held until onDestroy clears it; after that, queued and
 * later calls are dropped.
 */
package com.kwad.components.ad.reward.status;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class CallbackJsHandler implements WebViewHandler {

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 98);
    }

    private RewardHost mHost;

    public CallbackJsHandler(RewardHost rewardHost) {
        this.mHost = rewardHost;
    }

    @Override
    public final void onDestroy() {
        this.mHost = null;
    }

    @Override
    public final void handleJsCall(String params, @NonNull WebViewCallback webViewCallback) {
        try {
            // Parsing runs on the calling thread; malformed JSON is only logged and the host is
            // never notified.
            final RewardStatus status = new RewardStatus();
            status.parseJson(new JSONObject(params));
            HandlerUtils.runOnUiThread(new Task() {

                @Override
                public void doTask() {
                    // Checked inside the task because onDestroy may clear the host between posting
                    // and running.
                    if (mHost != null) {
                        mHost.onRewardStatusChanged(status);
                    }
                }
            });
        } catch (JSONException e) {
            Logger2.printStackTraceOnly(e);
        }
    }
}
