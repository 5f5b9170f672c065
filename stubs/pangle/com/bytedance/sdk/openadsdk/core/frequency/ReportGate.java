// Stand-in for the Pangle SDK's own missing internals: the factory of an ad's click/download controller
// (written from widget.webclient.AdWebViewClient). No SDK controller is made here: the one it hands out
// takes a click and does nothing.
package com.bytedance.sdk.openadsdk.core.frequency;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.frequency.loader.AdLoadManager;

public final class ReportGate {
    private static final AdLoadManager NONE = (ad, openApp) -> {
    };

    private ReportGate() {
    }

    public static AdLoadManager obtainLoadManager(Context context, AdModel2 ad, String label, boolean interactive) {
        return NONE;
    }
}
