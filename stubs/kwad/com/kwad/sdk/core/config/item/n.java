/*
 * Stands for one of the Kuaishou ad SDK's obfuscated config item types (com.kwad.sdk.core.config.item.n),
 * an SDK internal not in this tree: a setting holding a JSON object (as j).
 */
package com.kwad.sdk.core.config.item;

public class n extends j {
    public n(String key) {
        super(key);
    }
}
