// Stand-in for the Pangle SDK's own missing internals: an ad's click/download controller as the landing
// page's web client asks for it (written from widget.webclient.AdWebViewClient: it may be a click
// controller, AdClickController, and takes the ad's click).
package com.bytedance.sdk.openadsdk.core.frequency.loader;

import com.bytedance.sdk.openadsdk.core.config.AdModel2;

public interface AdLoadManager {
    void process(AdModel2 ad, boolean openApp);
}
