/*
 * Reads one integer field from the page's JSON payload and hands it to an IndexListener. onDestroy
 * drops the listener, after which calls do nothing.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntValueJsHandler implements WebViewHandler {

    /**
     * Called on the same thread that delivered the JS call, once per call while a listener is set.
     */
    public interface IndexListener {
        void onIndex(int index);
    }

    private IndexListener listener;

    public IntValueJsHandler(IndexListener indexListener) {
        this.listener = indexListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 37);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        if (listener != null) {
            // Starts at 0, so a malformed payload still reaches the listener as 0. A missing field
            // also gives 0, because optInt returns 0.
            int index = 0;
            try {
                JSONObject jsonObject = new JSONObject(paramString);
                index = jsonObject.optInt(StringCipher.decodeString(new byte[]{}, 234));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            listener.onIndex(index);
        }
    }
}
