/*
 * Native code calls sendReportInfo to forward a TachikomaReportInfo unchanged to the page through
 * BaseTemplateHandler.sendToJs.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.BaseTemplateHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaReportInfo;

import strcodec.runtime.text.decode.core.StringDecoder;

public final class ReportJsHandler extends BaseTemplateHandler {
    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decodeString(new byte[]{}, 237);
    }

    public final void sendReportInfo(TachikomaReportInfo resultData) {
        super.sendToJs(resultData);
    }
}
