/*
 * Stands for the Kuaishou ad SDK's config item type under its named form
 * (com.kwad.sdk.core.config.item.BooleanConfigItem), an SDK internal not in this tree: the same item as d.
 */
package com.kwad.sdk.core.config.item;

public class BooleanConfigItem extends d {
    public BooleanConfigItem(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
