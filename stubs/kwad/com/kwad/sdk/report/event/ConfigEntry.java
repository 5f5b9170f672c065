/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.report.event.ConfigEntry (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (KeyValueJsonParser).
 */
package com.kwad.sdk.report.event;

public class ConfigEntry extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String key;
    public int value;
}
