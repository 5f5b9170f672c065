/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.request.model.StreamRequestInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (StreamParamsParser).
 */
package com.kwad.components.core.request.model;

public class StreamRequestInfo {

    public static class StreamParams extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int streamType;
        public int pageType;
        public int sourceType;
        public int scene;
    }
}
