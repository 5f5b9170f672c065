/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.webview.jshandler.keyvalue.KeyValueInfo (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (KeyValueInfoJsonParser).
 */
package com.kwad.components.core.webview.jshandler.keyvalue;

public class KeyValueInfo extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String key;
    public String value;
}
