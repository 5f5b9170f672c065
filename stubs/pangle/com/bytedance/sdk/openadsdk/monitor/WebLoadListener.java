// Stand-in for the Pangle SDK's own missing internals: told of a landing page's load (started,
// finished, failed), as core.report.WebLoadTracker (its caller) reports it.
package com.bytedance.sdk.openadsdk.monitor;

public interface WebLoadListener {
    void onPageStarted();

    void onPageFinished();

    void onPageError();
}
