// Stand-in for the Pangle SDK's own missing internals: told the ads that a page's ad-list request
// got (written from its caller, jsbridge3.AdListHandler2).
package com.bytedance.sdk.openadsdk.core.callback;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.util.List;

public interface AdListCallback {
    void onResult(boolean success, List<AdModel> ads, boolean timeout);
}
