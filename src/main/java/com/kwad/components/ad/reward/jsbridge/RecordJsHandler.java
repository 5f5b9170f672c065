/*
 * Parses page payloads into TachikomaRecordInfo and delivers them to the RecordListener given to
 * setListener. With no listener, calls are dropped.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TachikomaRecordInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import com.strcipher.runtime.text.StringCipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordJsHandler implements WebViewHandler {

    public interface RecordListener {
        void onRecord(TachikomaRecordInfo recordInfo);
    }

    private RecordListener listener;

    /**
     * Replaces any earlier listener, since only one is held. onDestroy resets it to null.
     */
    public final void setListener(RecordListener recordListener) {
        this.listener = recordListener;
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 142);
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String paramString, @NonNull WebViewCallback webViewCallback) {
        // Checked first, so nothing is parsed when nobody listens.
        if (listener != null) {
            TachikomaRecordInfo recordInfo = new TachikomaRecordInfo();
            try {
                // On a JSONException the stack trace is printed and the listener is not called.
                // Runtime exceptions thrown by onRecord propagate to the caller.
                recordInfo.parseJson(new JSONObject(paramString));
                listener.onRecord(recordInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
