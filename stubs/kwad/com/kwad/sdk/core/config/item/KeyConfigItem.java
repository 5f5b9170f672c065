/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.config.item.KeyConfigItem (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ConfigItemJsonParser).
 */
package com.kwad.sdk.core.config.item;

public class KeyConfigItem {

    public static class IntRangeConfig extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public int rangeStart;
        public int rangeEnd;
    }
}
