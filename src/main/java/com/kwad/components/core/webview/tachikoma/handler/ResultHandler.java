/*
 * Parses a result payload from JavaScript into a MuteInfo and passes it synchronously to the
 * ResultListener set through setListener. Calls made while no listener is set, including after
 * onDestroy, are ignored.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.MuteInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements WebViewHandler {
    private ResultListener listener;

    public final void setListener(final ResultListener resultListener) {
        this.listener = resultListener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 206);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        if (listener != null) {
            final MuteInfo muteInfo = new MuteInfo();
            try {
                muteInfo.parseJson(new JSONObject(str));
                // Reached only when parsing succeeds; a JSONException is printed and the listener
                // is not notified for that call.
                listener.onResult(muteInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static interface ResultListener {
        void onResult(MuteInfo muteInfo);
    }
}
