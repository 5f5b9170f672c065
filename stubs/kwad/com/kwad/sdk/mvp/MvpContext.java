/*
 * Stands for the Kuaishou ad SDK's screen state base under the name the interstitial uses (com.kwad.sdk.mvp.MvpContext),
 * an SDK internal not in this tree: CallerContext's ad template, and release() when the screen goes.
 */
package com.kwad.sdk.mvp;

public class MvpContext extends CallerContext {
    public void release() {
    }
}
