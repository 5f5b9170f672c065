/*
 * Stands for the Kuaishou ad SDK's conversion listener (com.kwad.sdk.core.webview.bridge.listener.ConvertListener), an
 * SDK internal not in this tree: told that a page converted (its template, when it names one).
 */
package com.kwad.sdk.core.webview.bridge.listener;

import com.kwad.sdk.core.webview.handler.template.TemplateInfo;

public interface ConvertListener {
    void onConvert(TemplateInfo templateInfo);
}
