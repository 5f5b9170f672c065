/*
 * Parses the page's JSON argument into PlayerParams and passes it to handleParams, which does
 * nothing unless a subclass overrides it. The page callback is not answered.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.PlayerParams;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateParamHandler implements WebViewHandler {
    public void handleParams(PlayerParams playerParams) {
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        PlayerParams playerParams = new PlayerParams();
        try {
            playerParams.parseJson(new JSONObject(str));
            // Runs only if str parsed as JSON. A JSONException from either step is printed and
            // otherwise ignored, so no error reaches the page.
            handleParams(playerParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 64);
    }
}
