// Stand-in for the Pangle SDK's own missing internals: the ads one ad response carries (written
// from its callers: a list of ads, the first is the one shown).
package com.bytedance.sdk.openadsdk.core.config;

import java.util.ArrayList;
import java.util.List;

public class AdBatch {
    private final List<AdModel2> ads = new ArrayList<>();

    public List<AdModel2> getAds() {
        return ads;
    }
}
