/*
 * Parses the page's JSON argument into WebCallParams and hands it to the DataCallback given at
 * construction. The page callback is never answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.kwad.sdk.core.webview.params.call.WebCallParams;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataHandler implements WebViewHandler {
    private DataCallback listener;

    public interface DataCallback {
        void onData(WebCallParams webCallParams);
    }

    public DataHandler(DataCallback dataCallback) {
        this.listener = dataCallback;
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        WebCallParams webCallParams = new WebCallParams();
        try {
            // If str is not valid JSON, the JSONObject constructor throws before parseJson runs.
            // The error is only logged, and the listener still receives an unfilled WebCallParams.
            webCallParams.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        // With a null listener, the parsed data is simply dropped.
        DataCallback dataCallback = this.listener;
        if (dataCallback != null) {
            dataCallback.onData(webCallParams);
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 93);
    }
}
