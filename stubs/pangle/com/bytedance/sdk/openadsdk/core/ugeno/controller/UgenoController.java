// Stand-in for the Pangle SDK's own missing internals: a UGen template view's controller, which a
// page's bridge call asks to refresh (core/jsbridge3/UgenoRefreshHandler).
package com.bytedance.sdk.openadsdk.core.ugeno.controller;

public interface UgenoController {
    void refresh();
}
