// Stand-in for the Pangle SDK's own missing internals: the check whether a view shows enough of
// itself on screen (written from its caller jsbridge3.WebViewHandler). It checks no view: none is
// taken as visible.
package com.bytedance.sdk.openadsdk.core;

import android.view.View;

public final class ViewValidator {
    private ViewValidator() {
    }

    public static boolean isVisible(View view, int percent, int tries) {
        return false;
    }
}
