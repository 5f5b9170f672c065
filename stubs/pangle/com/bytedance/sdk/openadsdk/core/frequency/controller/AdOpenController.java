// Stand-in for the Pangle SDK's own missing internals: a download task that opens the ad's app; its helper
// is the click's AdActionController, as AdClickController's getClickHelper and AdLandingRouter's
// getLandingHelper are (written from download.DownloadManager2).
package com.bytedance.sdk.openadsdk.core.frequency.controller;

import com.bytedance.sdk.openadsdk.core.feedback.action.AdActionController;

public interface AdOpenController {
    AdActionController getOpenHelper();
}
