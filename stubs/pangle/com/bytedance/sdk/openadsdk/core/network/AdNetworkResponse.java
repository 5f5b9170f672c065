// Stand-in for the Pangle SDK's own missing internals: a network answer the ad repository keeps (written
// from its caller clickhandler.BaseAdRequest, which names it only as the repository's type).
package com.bytedance.sdk.openadsdk.core.network;

public class AdNetworkResponse {
}
