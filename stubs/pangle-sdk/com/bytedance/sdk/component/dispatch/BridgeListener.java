// Stands for the Pangle SDK's JS-bridge life-cycle listener (missing from the tree); the tree's
// callers only keep it (RequestBuilder.listener, RequestTask's callbacks).
package com.bytedance.sdk.component.dispatch;

public interface BridgeListener {
}
