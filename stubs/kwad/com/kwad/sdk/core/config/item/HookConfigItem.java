/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.core.config.item.HookConfigItem (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ConfigItemSerializer).
 */
package com.kwad.sdk.core.config.item;

public class HookConfigItem {

    public static class Config extends com.kwad.sdk.core.response.json.BaseJsonModel {
        public String name;
        public String value;
    }
}
