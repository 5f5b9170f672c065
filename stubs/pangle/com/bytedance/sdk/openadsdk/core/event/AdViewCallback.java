// Stand-in for the Pangle SDK's own missing internals: the callback of an ad view whose exposure is
// watched (its view attached or detached, its visibility checked), written from its implementer
// core.express.interact.ViewTracker.
package com.bytedance.sdk.openadsdk.core.event;

import android.view.View;

public interface AdViewCallback {
    void onVisibilityChecked();

    void onViewAttached(View view);

    void onViewDetached(View view);
}
