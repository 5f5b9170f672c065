// Stand-in for the Pangle SDK's own missing internals: a listener of an app-download ad's progress that a
// landing or click controller is handed (written from appdownload.AdLandingRouter/ReportGate and
// AdClickController, which wraps it in a multipro ClientListener: it hears the IClientListener events).
package com.bytedance.sdk.openadsdk.core.frequency.listener;

import com.bytedance.sdk.openadsdk.core.IClientListener;

public interface AdDownloadListener extends IClientListener {
}
