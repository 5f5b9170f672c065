/*
 * Stands for the Kuaishou ad SDK's playable opening extra (com.kwad.components.ad.reward.listener.PlayableExtra),
 * an SDK internal not in this tree: handed on with a playable source; its callers read nothing of it.
 */
package com.kwad.components.ad.reward.listener;

public class PlayableExtra {
}
