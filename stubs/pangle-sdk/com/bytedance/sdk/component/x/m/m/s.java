// Stand-in for com.bytedance.sdk.component.x.m.m.s, the Pangle SDK image loader's helper that closes a network response (the SDK's
// missing internals); written from its caller openadsdk.v.vf: hands on to the response's close.
package com.bytedance.sdk.component.x.m.m;

import com.bytedance.sdk.component.net.http.NetResponse;

public final class s {
    private s() {
    }

    public static void vf(NetResponse response) {
        if (response != null) {
            try {
                response.close();
            } catch (Exception e) {
            }
        }
    }
}
