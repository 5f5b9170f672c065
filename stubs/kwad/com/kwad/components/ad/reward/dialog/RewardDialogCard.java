/*
 * Stands for the Kuaishou ad SDK's reward dialog card (com.kwad.components.ad.reward.dialog.RewardDialogCard), an SDK
 * internal not in this tree: the template card of the reward dialog for a reward screen and the video's played
 * time; no template engine draws it here.
 */
package com.kwad.components.ad.reward.dialog;

import android.content.Context;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.core.webview.tachikoma.TachikomaCard;

public class RewardDialogCard extends TachikomaCard {
    public RewardDialogCard(RewardAdInfo templateHost, long playDuration, Context context) {
    }
}
