// Stand-in for the Pangle SDK's own missing internals (obfuscated name): a download's callback as the reward video
// preloader (core.component.reward.vf.vf.vf) writes it: the SDK's download LoadCallback under its
// obfuscated names (onResponse/onFailure hand on to them).
package com.bytedance.sdk.component.v.vf;

import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.qv;
import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.network.s_2;

import java.io.IOException;

public interface vf extends LoadCallback {
    void vf(qv call, s_2 response);

    void vf(qv call, IOException e);

    @Override
    default void onResponse(BaseDownloader request, CacheResponse response) {
        vf(request, response);
    }

    @Override
    default void onFailure(BaseDownloader request, IOException e) {
        vf((qv) request, e);
    }
}
