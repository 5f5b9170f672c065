// Stand-in for the Pangle SDK's own missing internals: the style of the playable ad's reward dialog
// (for PlayableDialogMode); written from that caller: no SDK style, 0 keeps the dialog's default.
package com.bytedance.sdk.openadsdk.res;

import android.content.Context;

public final class AdResources {
    private AdResources() {
    }

    public static int getStyle(Context context) {
        return 0;
    }
}
