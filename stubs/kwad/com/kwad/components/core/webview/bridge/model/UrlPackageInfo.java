/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.bridge.model.UrlPackageInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (UrlPackageJsonParser).
 */
package com.kwad.components.core.webview.bridge.model;

public class UrlPackageInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String url;
    public String packageName;
}
