/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.TypeCountHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TypeCountSerializer).
 */
package com.kwad.components.core.webview.jshandler;

public class TypeCountHandler {

    public static class TypeCount extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int type;
        public int count;
    }
}
