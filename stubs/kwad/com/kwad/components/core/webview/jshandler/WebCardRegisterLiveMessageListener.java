/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (AdLiveMessageItemParser, AdLiveMessageListParser).
 */
package com.kwad.components.core.webview.jshandler;

public class WebCardRegisterLiveMessageListener {

    public static class AdLiveMessageInfoList extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public java.util.List<com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        public static class AdLiveMessageItemInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
            public String userName;
            public String content;
        }
    }
}
