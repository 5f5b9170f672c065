// Stand-in for the Pangle SDK image loader's event listener (not in the carried source), written
// from its caller SplashDirectLoader: an event code and its value.
package com.bytedance.sdk.component.image;

public interface ImageEventListener {
    void onEvent(int what, Object extra);
}
