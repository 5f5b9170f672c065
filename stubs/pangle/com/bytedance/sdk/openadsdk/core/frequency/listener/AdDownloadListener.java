// Stand-in for the Pangle SDK's own missing internals: a listener of an app-download ad's progress that a
// landing controller is handed (written from appdownload.AdLandingRouter/ReportGate, which only take it).
package com.bytedance.sdk.openadsdk.core.frequency.listener;

public interface AdDownloadListener {
}
