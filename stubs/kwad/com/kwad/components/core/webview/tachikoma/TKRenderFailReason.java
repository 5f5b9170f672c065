/*
 * Stands for the Kuaishou ad SDK's template render failure (com.kwad.components.core.webview.tachikoma.TKRenderFailReason),
 * an SDK internal not in this tree: the reasons the stand-in gives.
 */
package com.kwad.components.core.webview.tachikoma;

public enum TKRenderFailReason {
    /** No template engine (the offline template component) is ready. */
    TK_NOT_READY,
    /** The engine is there, but this tree cannot run its templates. */
    RENDER_UNSUPPORTED
}
