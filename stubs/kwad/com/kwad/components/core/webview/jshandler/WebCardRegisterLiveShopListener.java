/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLiveShopInfoParser).
 */
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveShopListener {

    public static class AdLiveItemShopInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
