/*
 * Stands for the Kuaishou ad SDK's config item type under its named form
 * (com.kwad.sdk.core.config.item.IntConfigItem), an SDK internal not in this tree: the same item as k.
 */
package com.kwad.sdk.core.config.item;

public class IntConfigItem extends k {
    public IntConfigItem(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
