/*
 * Stands for the Kuaishou ad SDK's native end card (com.kwad.components.ad.reward.endcard.NativeEndCardHelper), an SDK
 * internal not in this tree: the end card of the play-end page, in a stub or a given root; the stand-in screen has
 * none (its ids are in no layout), so hiding it is all it does.
 */
package com.kwad.components.ad.reward.endcard;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.kwad.components.ad.reward.RewardAdInfo;

public final class NativeEndCardHelper {
    private final View root;

    public NativeEndCardHelper(RewardAdInfo rewardAdInfo, ViewStub stub) {
        this.root = stub;
    }

    public NativeEndCardHelper(RewardAdInfo rewardAdInfo, ViewGroup root) {
        this.root = root;
    }

    public void hide() {
        if (root != null) {
            root.setVisibility(View.GONE);
        }
    }
}
