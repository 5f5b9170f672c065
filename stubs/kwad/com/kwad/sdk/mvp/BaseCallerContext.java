/*
 * Stands for the Kuaishou ad SDK's base of its presenters' shared state (com.kwad.sdk.mvp.BaseCallerContext),
 * an SDK internal not in this tree: the ad template the screen shows.
 */
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class BaseCallerContext {
    public AdTemplate mAdTemplate;
}
