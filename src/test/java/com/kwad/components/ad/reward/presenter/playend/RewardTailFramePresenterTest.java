package com.kwad.components.ad.reward.presenter.playend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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

/** A rewarded video played to its end with no playable page: the tail frame covers the video, and its tap is the app's click. */
@RunWith(RobolectricTestRunner.class)
public class RewardTailFramePresenterTest {
    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theTailFrameShowsAtThePlayEndAndItsTapIsTheAppsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd loaded = RewardVideoLoads.load(activity, 47L);
        RewardVideoLoads.EventRecorder recorder = new RewardVideoLoads.EventRecorder();
        loaded.setRewardAdInteractionListener(recorder);

        loaded.showRewardVideoAd(activity, null);
        View tailFrame = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_video_tail_frame);
        assertEquals(View.VISIBLE, tailFrame.getVisibility());

        tailFrame.performClick();
        assertEquals(List.of("start", "end", "reward", "click"), recorder.events);

        ((KsStandInDialogAd) loaded).getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, tailFrame.getVisibility());
    }
}
