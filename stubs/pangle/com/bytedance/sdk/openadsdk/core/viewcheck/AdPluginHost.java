// Stand-in for the Pangle SDK's own missing internals: the host side that a view check or report
// runs for (written from its callers in core/viewcheck, which read nothing from it).
package com.bytedance.sdk.openadsdk.core.viewcheck;

public interface AdPluginHost {
}
