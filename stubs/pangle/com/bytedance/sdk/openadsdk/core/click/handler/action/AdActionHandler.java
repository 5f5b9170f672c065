// Stand-in for the Pangle SDK's own missing internals: one step of the ad-click chain (live room,
// deep link, download, landing page): handles the click and answers whether it did, else the
// next step is tried (written from its implementers in core/clickhandler).
package com.bytedance.sdk.openadsdk.core.click.handler.action;

import java.util.Map;

public interface AdActionHandler {
    boolean handle(Map<String, Object> extraMap);
}
