/*
 * Stands for the Kuaishou ad SDK's config item type under its named form
 * (com.kwad.sdk.core.config.item.FloatConfigItem), an SDK internal not in this tree: the same item as g.
 */
package com.kwad.sdk.core.config.item;

public class FloatConfigItem extends g {
    public FloatConfigItem(String key, float defaultValue) {
        super(key, defaultValue);
    }
}
