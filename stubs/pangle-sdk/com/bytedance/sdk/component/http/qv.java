// Stand-in for the Pangle SDK's own missing internals (obfuscated name): the request that a download callback
// answers for, as the reward video preloader (core.component.reward.vf.vf.vf) names it; the
// SDK's downloaders (BaseDownloader) are such requests. No member is called.
package com.bytedance.sdk.component.http;

public interface qv {
}
