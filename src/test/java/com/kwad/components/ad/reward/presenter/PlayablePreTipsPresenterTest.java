package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.kwad.components.ad.reward.RewardVideoLoads;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.core.response.model.AdInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A shown rewarded video of a download ad with a playable page: the playable tips show; their click asks for the
 * page, which is not ready, so the ad's download landing page opens instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayablePreTipsPresenterTest {
    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theTipsClickOpensTheLandingPageWhileThePlayableIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd loaded = RewardVideoLoads.load(activity, 41L);
        AdInfo adInfo = ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adConversionInfo.playableUrl = "http://127.0.0.1/game";
        adInfo.adBaseInfo.adOperationType = 1;

        loaded.showRewardVideoAd(activity, null);
        View tips = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_playable_pre_tips_root);
        assertEquals(View.VISIBLE, tips.getVisibility());

        tips.performClick();
        assertEquals(View.GONE, tips.getVisibility());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebViewActivityProxy.class.getName(), opened.getComponent().getClassName());
    }
}
