/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.PackageNameHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PackageNameSerializer).
 */
package com.kwad.components.core.webview.jshandler;

public class PackageNameHandler {

    public static class PackageNameData extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String packageName;
    }
}
