/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.tachikoma.bridge.TachikomaStateHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (TachikomaStateParser).
 */
package com.kwad.components.core.webview.tachikoma.bridge;

public class TachikomaStateHandler {

    public static class TachikomaState extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public boolean ready;
        public int code;
    }
}
