// Stand-in for com.bytedance.sdk.component.widget.web.MultiWebview, a part of the Pangle SDK that this tree lacks; written from its callers: the most web views the SDK keeps alive at once.
package com.bytedance.sdk.component.widget.web;

public final class MultiWebview {
    private static volatile int maxWebViewCount;

    private MultiWebview() {
    }

    public static void setMaxWebViewCount(int count) {
        maxWebViewCount = count;
    }
}
