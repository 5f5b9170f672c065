// Stand-in for the Pangle SDK's own missing internals: a part that adds its block to the SDK's
// data request and is told the answer (written from its subclass HourlyCounter).
package com.bytedance.sdk.openadsdk.core.ad;

import android.content.Context;

import org.json.JSONObject;

public abstract class AdDataRequester {
    public abstract boolean isEnabled();

    /** The block this part adds to the request (null: nothing). */
    public abstract JSONObject buildRequestInfo(Context context);

    public abstract void onResult(int code, PluginRequest result);

    /** Sends this part's block with the SDK's data request when it is enabled; no data server
     *  stands behind the SDK here, so no answer (onResult) comes. */
    public void loadAdInfo(Context context) {
        if (isEnabled()) {
            buildRequestInfo(context);
        }
    }
}
