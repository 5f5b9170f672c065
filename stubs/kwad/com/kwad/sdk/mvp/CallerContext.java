/*
 * Stands for the Kuaishou ad SDK's presenters' shared state (com.kwad.sdk.mvp.CallerContext), an SDK internal not in
 * this tree: the ad template the screen shows; BaseCallerContext is the same state under its other name.
 */
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class CallerContext {
    public AdTemplate mAdTemplate;
}
