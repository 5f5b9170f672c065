/* Stand-in for the start of the app's native key-value store (JNI, not in the tree) that
 * com.plugin.config.WebCacheHelper reads through its native method: the library can't be had here,
 * so nothing is loaded and the store stays not ready (SdkManager.isReady() false); WebCacheHelper
 * then answers "" for every key. */
package com.torvelia;

import app.ads.bridge.SdkManager;

public final class Initializer {
    private Initializer() {
    }

    public static void init() {
        SdkManager.sharedInstance().setReady(false);
    }
}
