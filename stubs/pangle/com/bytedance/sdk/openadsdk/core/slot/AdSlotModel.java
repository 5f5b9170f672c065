// Stand-in for the Pangle SDK's own missing internals: an ad slot's click/show reporter as the
// reward screen's bottom bar (CountdownController) hands it a click (a RewardEvent, with or
// without the clicked view); written from that caller. No slot reports here: nothing is sent.
package com.bytedance.sdk.openadsdk.core.slot;

import android.view.View;

import com.bytedance.sdk.openadsdk.core.config.RewardEvent;

public class AdSlotModel {

    public void report(RewardEvent event) {
    }

    public void report(View view, RewardEvent event) {
    }
}
