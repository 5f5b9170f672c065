/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.PlayableExtraDataHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (PlayableExtraParser).
 */
package com.kwad.components.core.webview.jshandler;

public class PlayableExtraDataHandler {

    public static class ExtraData extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String playableExtraData;
    }
}
