/*
 * Turns a JavaScript bridge call into a TemplateInfo2 and passes it to handleData, a hook that
 * does nothing here and that subclasses override to act on the parsed template. getKey, onDestroy
 * and handleJsCall are final, so handleData is the only behavior a subclass can change.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;

import com.kwad.components.core.webview.tachikoma.model.TemplateInfo2;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebViewHandler
        implements WebViewHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decodeString(new byte[]{}, 55);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String str,
                        @NonNull WebViewCallback webViewCallback) {
        TemplateInfo2 templateInfo = new TemplateInfo2();
        try {
            templateInfo.parseJson(new JSONObject(str));
            // Runs only after parsing succeeds; on a JSONException the stack trace is printed and
            // handleData is skipped for that call.
            handleData(templateInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleData(TemplateInfo2 templateInfo) {
    }
}
