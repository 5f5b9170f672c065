/*
 * Stands for the Kuaishou ad SDK's reward screen state (the presenters' shared state): the reward listener (pm), the player (pn), the resume interceptors, the play card listeners (Oy); no reward listener or player is set here (com.kwad.components.ad.reward.g in the SDK's obfuscated names), an SDK internal not in
 * this tree; written from its caller reward.presenter.playcard.PlayCardPresenter.
 */
package com.kwad.components.ad.reward;

import android.app.Activity;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;

import java.util.ArrayList;
import java.util.List;

public class g_2 extends com.kwad.sdk.mvp.a {
    /** Asked before the play card's video resumes. */
    public interface b {
        boolean interceptPlayCardResume();
    }

    /** The app's reward listener as the screen tells it. */
    public static class RewardListener {
        public void onRewardVerify() {
        }

        public void cm() {
        }
    }

    public RewardListener pm;
    public com.kwad.components.ad.reward.m.e pn;
    public boolean pE;
    public boolean gn;
    public AdResultData mAdResultData;
    public com.kwad.sdk.widget.g mRootContainer;
    public final List<com.kwad.components.core.l.a.a> Oy = new ArrayList<>();
    private final List<b> resumeInterceptors = new ArrayList<>();
    private Activity activity;

    /** The ad's counted play time (ms) for the play card: none. */
    public static long a(long playTimeMs, AdInfo adInfo) {
        return 0L;
    }

    public void a(b interceptor) {
        resumeInterceptors.add(interceptor);
    }

    public void b(b interceptor) {
        resumeInterceptors.remove(interceptor);
    }

    /** Ends the play: nothing plays here. */
    public void ga() {
    }

    public Activity getActivity() {
        return activity;
    }
}
