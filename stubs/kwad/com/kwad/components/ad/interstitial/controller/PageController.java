/*
 * Stands for the Kuaishou ad SDK's interstitial page controller (com.kwad.components.ad.interstitial.controller.PageController),
 * an SDK internal not in this tree: nothing to free.
 */
package com.kwad.components.ad.interstitial.controller;

public class PageController {
    public void release() {
    }
}
