/*
 * Adds nothing to BaseTemplateHandler except a fixed key, so its page calls are served by the base
 * class behaviour alone.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;

public class EmptyStateHandler extends BaseTemplateHandler {
    @Override
    @NonNull
    public final String getKey() {
        return StringDecodeKt.decode(new byte[]{}, 10);
    }
}
