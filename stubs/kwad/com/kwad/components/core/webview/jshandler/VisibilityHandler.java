/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.VisibilityHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (VisibilityParser).
 */
package com.kwad.components.core.webview.jshandler;

public class VisibilityHandler {

    public static class VisibilityData extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int visibility;
    }
}
