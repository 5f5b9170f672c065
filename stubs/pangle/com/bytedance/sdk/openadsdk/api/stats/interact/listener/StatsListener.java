// Stand-in for com.bytedance.sdk.openadsdk.api.stats.interact.listener.StatsListener, the host's
// listener of an interactive ad's state (the Pangle SDK's API, not in the tree); written from its
// caller InteractComponent, which hands it to InteractionReporter: the InteractionCallback that
// the reporter tells, under the API's name.
package com.bytedance.sdk.openadsdk.api.stats.interact.listener;

import com.bytedance.sdk.openadsdk.interaction.api.event.callback.InteractionCallback;

public interface StatsListener extends InteractionCallback {
}
