// Stand-in for com.bytedance.sdk.openadsdk.core.live.m (here m_2), the Pangle SDK's live URL helper under
// its obfuscated name (written from its caller core.live.vf.x, which reads the same query values that
// LiveAdBridge reads with LiveUrlUtils.getQueryParam): hands on to LiveUrlUtils.
package com.bytedance.sdk.openadsdk.core.live;

import android.net.Uri;

public final class m_2 {
    private m_2() {
    }

    public static String vf(Uri uri, String name) {
        return LiveUrlUtils.getQueryParam(uri, name);
    }
}
