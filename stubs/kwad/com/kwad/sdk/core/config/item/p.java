/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.p),
 * an SDK internal not in this tree: a text setting (as r).
 */
package com.kwad.sdk.core.config.item;

public class p extends r {
    public p(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
