/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.appinfo.AppInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AppInfoJsonParser3).
 */
package com.kwad.components.core.webview.jshandler.appinfo;

public class AppInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String packageName;
}
