/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.m),
 * an SDK internal not in this tree: a text setting (as r) that may carry a flag given at creation,
 * whose meaning its callers don't show.
 */
package com.kwad.sdk.core.config.item;

public class m extends r {
    public final boolean flag;

    public m(String key, String defaultValue) {
        this(key, defaultValue, false);
    }

    public m(String key, String defaultValue, boolean flag) {
        super(key, defaultValue);
        this.flag = flag;
    }
}
