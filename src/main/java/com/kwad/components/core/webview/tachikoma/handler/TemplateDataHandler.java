/*
 * Parses the page's JSON argument into a TemplateInfo and passes it to the abstract handleData.
 * The page callback is not used.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class TemplateDataHandler implements WebViewHandler {
    public abstract void handleData(TemplateInfo templateInfo);

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        TemplateInfo templateInfo = new TemplateInfo();
        try {
            templateInfo.parseJson(new JSONObject(str));
            // Inside the try, so handleData is skipped when str is not valid JSON. The
            // JSONException is only printed, and a JSONException thrown from handleData lands in
            // the same catch.
            handleData(templateInfo);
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
        return StringDecodeKt.decode(new byte[]{}, 121);
    }
}
