/*
 * Opens an ad landing page at the page's request. handle parses the JSON argument and, when the
 * payload has the expected key, builds an AdTemplate from a nested JSON string. It then launches
 * that template through AdEventCenter. If the parsed template has no ad info, it launches the
 * template given at construction instead.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.page.launch.AdEventCenter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewContext;
import com.kwad.sdk.core.webview.bridge.WebViewCallback;
import com.kwad.sdk.core.webview.bridge.WebViewHandler;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class LandingPageHandler implements WebViewHandler {
    public final WebViewContext bridge;
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull WebViewContext webViewContext, @NonNull AdTemplate adTemplate) {
        this.bridge = webViewContext;
        this.mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate adTemplate) {
        adTemplate.mIsForceJumpLandingPage = true;
        // The builder forces a direct open: the landing-page jump flag is set on the template, the
        // scene type is 1, auto open is on, checks are skipped and no confirm dialog is shown. The
        // context comes from the bridge's web view. The flag stays set on whichever template is
        // passed in, including the bound one.
        AdEventCenter.launch(new AdEventCenter.AdRewardBuilder(this.bridge.webView.getContext()).setAdTemplate(adTemplate).setSceneType(1).setAutoOpen(true).setSkipCheck(true).setShowConfirm(false));
    }

    @Override
    public final void handle(String str, @NonNull WebViewCallback webViewCallback) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            AdTemplate adTemplate = new AdTemplate();
            // getString throws when the named value is missing or is not a string. The exception
            // is logged by the catch below, and the callback is then never called.
            if (jSONObject.has(NativeStringDecoder.decode(new byte[]{}, 75))) {
                adTemplate.parseJson(new JSONObject(jSONObject.getString(StringDecodeKt.decode(new byte[]{}, 20))));
            }
            // Fall back to the bound ad when the payload carries no ad info
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            // Success is reported once the launch call returns, without regard to the outcome of
            // the launch.
            webViewCallback.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 162);
    }

    @Override
    public final void onDestroy() {
    }
}
