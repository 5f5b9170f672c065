/*
 * Wraps a list of ad templates in an AdResultData, then in a JsPageInfoHandler.PageInfo, and sends
 * that to the page with sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.JsPageInfoHandler;
import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import com.strcipher.runtime.text.StringCipher;

import java.util.List;

public final class TemplateListJsHandler extends BaseTemplateHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringCipher.decodeString(new byte[]{}, 144);
    }

    /**
     * The list is handed to setAdTemplateList as given and must not be null. An empty list still
     * produces a message.
     */
    public final void sendTemplateList(@NonNull List<AdTemplate> adTemplateList) {
        AdResultData resultData = new AdResultData();
        resultData.setAdTemplateList(adTemplateList);
        super.sendToJs(new JsPageInfoHandler.PageInfo(resultData));
    }
}
