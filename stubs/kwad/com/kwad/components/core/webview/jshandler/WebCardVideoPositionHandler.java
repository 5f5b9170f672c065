/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CornerModelJsonConverter, VideoPositionJsonParser).
 */
package com.kwad.components.core.webview.jshandler;

public class WebCardVideoPositionHandler {

    public static class VideoPosition extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static class KSAdJSCornerModel extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
