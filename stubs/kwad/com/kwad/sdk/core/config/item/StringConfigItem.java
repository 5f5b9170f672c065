/*
 * Stands for the Kuaishou ad SDK's config item type under its named form
 * (com.kwad.sdk.core.config.item.StringConfigItem), an SDK internal not in this tree: the same item as r.
 */
package com.kwad.sdk.core.config.item;

public class StringConfigItem extends r {
    public StringConfigItem(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
