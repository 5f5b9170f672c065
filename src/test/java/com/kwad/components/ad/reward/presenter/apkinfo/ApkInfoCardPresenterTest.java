package com.kwad.components.ad.reward.presenter.apkinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

/** A shown rewarded video of an app download ad: its app card shows the app, and a tap on the card opens the ad's page. */
@RunWith(RobolectricTestRunner.class)
public class ApkInfoCardPresenterTest {
    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theDownloadAdsCardShowsTheAppAndItsTapOpensTheAdsPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd loaded = RewardVideoLoads.load(activity, 43L);
        AdInfo adInfo = ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0);
        adInfo.adBaseInfo.adOperationType = 1;
        adInfo.adBaseInfo.appName = "Puzzle Garden";
        adInfo.adConversionInfo.h5Url = "http://127.0.0.1/app";

        loaded.showRewardVideoAd(activity, null);
        View screen = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_root_container);
        View card = screen.findViewById(R.id.ksad_reward_apk_info_card_native_container);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("Puzzle Garden", ((TextView) screen.findViewById(R.id.ksad_reward_apk_info_name)).getText().toString());

        card.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdWebViewActivityProxy.class.getName(), opened.getComponent().getClassName());
    }
}
