/*
 * Stands for the Kuaishou ad SDK's receiver of reward status updates
 * (com.kwad.components.core.webview.jshandler.StatusUpdateHandler), an SDK internal not in this tree:
 * a page handler that StatusManager tells each new status.
 */
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.base.ResponseModel;

public interface StatusUpdateHandler {
    void onStatusUpdate(ResponseModel status);
}
