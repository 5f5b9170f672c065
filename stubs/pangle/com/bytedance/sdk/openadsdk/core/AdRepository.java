// Stand-in for the Pangle SDK's own missing internals: the store of landing data fetched for ads
// (written from its caller clickhandler.BaseAdRequest). Nothing is fetched or kept here.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdResponseData;

public interface AdRepository<T> {
    AdResponseData getCachedResponse(AdModel2 ad, String slotId);
}
