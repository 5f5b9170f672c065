/*
 * Stands for one of the Kuaishou ad SDK's obfuscated template models (com.kwad.components.core.webview.tachikoma.c.a),
 * an SDK internal not in this tree: the one int that its parser com.kwad.sdk.core.b.a.o reads and writes.
 */
package com.kwad.components.core.webview.tachikoma.c;

public class a extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int aej;
}
