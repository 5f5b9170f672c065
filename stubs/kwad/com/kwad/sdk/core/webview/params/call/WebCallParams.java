/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.webview.params.call.WebCallParams (an SDK internal not in this tree):
 * the parameters of a page's data call. No parser for it is in this tree and its callers read no field of it,
 * so it holds none: reading it takes nothing from the JSON.
 */
package com.kwad.sdk.core.webview.params.call;

public class WebCallParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
}
