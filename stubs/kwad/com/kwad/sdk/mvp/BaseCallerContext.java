/*
 * Stands for the Kuaishou ad SDK's base of its presenters' shared state (com.kwad.sdk.mvp.BaseCallerContext),
 * an SDK internal not in this tree: the ad template the screen shows (kept by CallerContext, its other name).
 */
package com.kwad.sdk.mvp;

public class BaseCallerContext extends CallerContext {
}
