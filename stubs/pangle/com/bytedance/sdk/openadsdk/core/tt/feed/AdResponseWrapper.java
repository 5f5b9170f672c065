// Stand-in for the Pangle SDK's own missing internals: an event ready to be reported, as JSON
// (AdEventBuilder implements it; written from its callers).
package com.bytedance.sdk.openadsdk.core.tt.feed;

import org.json.JSONObject;

public interface AdResponseWrapper {
    JSONObject toJson();
}
