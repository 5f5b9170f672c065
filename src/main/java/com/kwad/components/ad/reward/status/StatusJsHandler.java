/*
 * Bridge handler that keeps the latest WebView callback from a JS call so native code can later
 * push a status string back to the page. handleJsCall stores the callback, notifyReady sends a
 * fixed status through it, and onDestroy drops it. Only the most recent callback is kept.
 */
package com.kwad.components.ad.reward.status;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class StatusJsHandler implements WebViewHandler {

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 158);
    }

    /**
     * The instance hash code is appended so logs from several handlers can be told apart.
     */
    private String TAG = StringDecodeKt.decode(new byte[]{}, 92) + hashCode();

    private WebViewCallback mCallback;

    public StatusJsHandler() {
        Logger2.d(TAG, StringDecodeKt.decode(new byte[]{}, 199));
    }

    @Override
    public final void handleJsCall(String jsStrategy, @NonNull WebViewCallback webViewCallback) {
        Logger2.d(TAG, StringDecodeKt.decode(new byte[]{}, 3) + webViewCallback);
        // Replaces any earlier callback; the params string is not used.
        mCallback = webViewCallback;
    }

    @KsJson
    public static class StatusParams extends ResponseModel {
        public String statusJson;
    }

    @Override
    public final void onDestroy() {
        Logger2.d(TAG, StringDecodeKt.decode(new byte[]{}, 207));
        mCallback = null;
    }

    private void sendStatus(String statusJson) {
        // Null or empty strings are skipped, and so is every send before handleJsCall or after
        // onDestroy, when no callback is held.
        if (TextUtils.isEmpty(statusJson)) {
            return;
        }
        if (mCallback != null) {
            StatusParams statusParams = new StatusParams();
            statusParams.statusJson = statusJson;
            mCallback.onSuccess(statusParams);
        }
    }

    /**
     * Has no effect until the page has called this handler at least once.
     */
    public final void notifyReady() {
        Logger2.d(TAG, NativeStringDecoder.decode(new byte[]{}, 33));
        sendStatus(NativeStringDecoder.decode(new byte[]{}, 180));
    }
}
