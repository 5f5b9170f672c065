/*
 * Forwards DialogInfo objects to the page through the inherited sendData. Handling of page calls
 * is left to BaseTemplateHandler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.DialogInfo;
import com.natives.codec.strings.NativeStringDecoder;

public final class TemplateEventHandler extends BaseTemplateHandler {
    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decode(new byte[]{}, 53);
    }

    public final void dispatchEvent(DialogInfo dialogInfo) {
        super.sendData(dialogInfo);
    }
}
