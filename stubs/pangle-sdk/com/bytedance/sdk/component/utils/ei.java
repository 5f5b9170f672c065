// Stand-in for com.bytedance.sdk.component.utils.ei, the Pangle SDK's main-thread handler under its
// obfuscated name (written from its caller core.live.vf.x, whose open timeout LivePreloader posts on
// HandlerHolder.getUiHandler()): hands on to HandlerHolder.
package com.bytedance.sdk.component.utils;

import android.os.Handler;

public final class ei {
    private ei() {
    }

    public static Handler m() {
        return HandlerHolder.getUiHandler();
    }
}
