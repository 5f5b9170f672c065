/*
 * Parses a message from JavaScript into a MessageInfo and passes it synchronously to the listener
 * set through setListener. With no listener, whether before setListener or after onDestroy, the
 * call is ignored and nothing is parsed.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;

import com.kwad.components.core.webview.tachikoma.model.MessageInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageDataHandler implements WebViewHandler {
    private PageDataListener listener;

    public final void setListener(PageDataListener listener) {
        this.listener = listener;
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 30);
    }

    @Override
    public final void onDestroy() {
        listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull WebViewCallback webViewCallback) {
        if (listener != null) {
            final MessageInfo messageInfo = new MessageInfo();
            try {
                messageInfo.parseJson(new JSONObject(str));
                // Reached only when parsing succeeds, so unlike ErrorInfoHandler and
                // PageStatusHandler, a malformed payload is dropped without notifying the
                // listener.
                listener.onPageData(messageInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static interface PageDataListener {
        void onPageData(MessageInfo messageInfo);
    }
}
