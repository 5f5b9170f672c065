// Stand-in for the Pangle SDK's own missing internals: an ad's reward settings block (the coin
// value that the text reward dialog mode shows); written from that caller. The ad service behind
// this stand-in sends no such block (AdModel2.getRewardSettings is null).
package com.bytedance.sdk.openadsdk.core.config;

public class RewardSettings {
    private String coinValue;

    public String getCoinValue() {
        return coinValue;
    }
}
