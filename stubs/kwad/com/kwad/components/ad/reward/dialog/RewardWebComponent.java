/*
 * Stands for the Kuaishou ad SDK's reward dialog part (com.kwad.components.ad.reward.dialog.RewardWebComponent), an
 * SDK internal not in this tree: the reward screen (its RewardAdInfo) that the dialog's card is made for, and the
 * reward status handed to it (kept).
 */
package com.kwad.components.ad.reward.dialog;

import com.kwad.components.ad.reward.RewardAdInfo;
import com.kwad.components.ad.reward.status.RewardStatus;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogComponent;

public class RewardWebComponent extends TachikomaDialogComponent {
    private final RewardAdInfo templateHost;
    private RewardStatus status;

    public RewardWebComponent(RewardAdInfo rewardAdInfo) {
        this.templateHost = rewardAdInfo;
    }

    public RewardAdInfo getTemplateHost() {
        return templateHost;
    }

    public void handleStatus(RewardStatus rewardStatus) {
        this.status = rewardStatus;
    }
}
