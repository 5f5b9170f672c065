// Stand-in for the Pangle SDK's own missing internals: one of the end card page's bridge methods that
// AdRouteUtils registers on the JS handler registry (written from its caller, which only
// creates and registers it; the page's calls reach no method body under this stand-in).
package com.bytedance.sdk.openadsdk.core.endcard.web.bridge;

public class CopyTextMethod {
}
