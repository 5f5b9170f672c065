// Stand-in for the Pangle SDK's own missing internals: the ad context that the reward screen's
// top bar hands to its banner (RewardTopController -> UgenBanner.show); no member is read.
package com.bytedance.sdk.openadsdk.core.context;

public class AdContext {
}
