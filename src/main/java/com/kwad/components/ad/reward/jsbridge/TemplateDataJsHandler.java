/*
 * Parses page payloads into TachikomaToggleInfo and passes them to the TemplateDataListener given
 * to setListener. onDestroy clears it, after which parsed data is discarded.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaToggleInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class TemplateDataJsHandler implements WebViewHandler {

    public interface TemplateDataListener {
        void onTemplateData(TachikomaToggleInfo info);
    }

    private TemplateDataListener listener;

    public final void setListener(TemplateDataListener dataListener) {
        listener = dataListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 50);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // The payload is parsed even when no listener is set. On a JSONException the stack trace
        // is printed and the listener is not reached.
        TachikomaToggleInfo toggleInfo = new TachikomaToggleInfo();
        try {
            toggleInfo.parseJson(new JSONObject(paramString));
            // Read once into a local, so the null check and the call see the same listener even if
            // setListener or onDestroy runs in between.
            TemplateDataListener currentListener = listener;
            if (currentListener != null) {
                currentListener.onTemplateData(toggleInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
