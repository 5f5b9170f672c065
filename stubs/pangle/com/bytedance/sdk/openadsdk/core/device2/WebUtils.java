// Stand-in for the Pangle SDK's own missing internals: the hand-off of a page's bridge-scheme URI
// (a console message or a loaded URL in the SDK's scheme) to the ad's JS-bridge session; written
// from its callers (widget.webclient.JsChromeClient, AdWebViewClient). The SDK's scheme message
// pump is not here: such a URI is taken as handled and dropped (the page's bridge calls go through
// the JS interface that the session's handlers answer).
package com.bytedance.sdk.openadsdk.core.device2;

import android.net.Uri;

import com.bytedance.sdk.openadsdk.core.AdSession;

public final class WebUtils {
    private WebUtils() {
    }

    public static void dispatchUri(Uri uri, AdSession session) {
    }
}
