/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.config.AdConfig (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ConfigJsonParser).
 */
package com.kwad.sdk.core.config;

public class AdConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
}
