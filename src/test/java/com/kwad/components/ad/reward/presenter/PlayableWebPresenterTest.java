package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.kwad.components.ad.reward.RewardVideoLoads;
import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsStandInDialogAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A loaded and shown rewarded video of an ad with a playable page: the page stays hidden, as no playable is ever ready here. */
@RunWith(RobolectricTestRunner.class)
public class PlayableWebPresenterTest {
    private KsRewardVideoAd loaded;
    private final RewardVideoLoads.EventRecorder recorder = new RewardVideoLoads.EventRecorder();
    private final List<String> events = recorder.events;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void thePlayablePageStaysHiddenWhileItIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = RewardVideoLoads.load(activity, 39L);
        ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0).adConversionInfo.playableUrl = "http://127.0.0.1/game";
        loaded.setRewardAdInteractionListener(recorder);

        loaded.showRewardVideoAd(activity, null);

        View page = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_playable_webview);
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals(List.of("start", "end", "reward"), events);
    }
}
