package com.kwad.components.ad.reward.presenter.endcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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

/** A rewarded video played to its end: the end card's close button leaves the page through the reward flow. */
@RunWith(RobolectricTestRunner.class)
public class CloseButtonPresenterTest {
    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theCloseButtonShowsAtThePlayEndAndItsClickClosesTheRewardedPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsRewardVideoAd loaded = RewardVideoLoads.load(activity, 35L);
        RewardVideoLoads.EventRecorder recorder = new RewardVideoLoads.EventRecorder();
        loaded.setRewardAdInteractionListener(recorder);

        loaded.showRewardVideoAd(activity, null);
        Dialog page = ((KsStandInDialogAd) loaded).getDialog();
        View close = page.findViewById(R.id.ksad_end_close_btn);
        assertEquals(View.VISIBLE, close.getVisibility());

        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isShowing());
        assertEquals(List.of("start", "end", "reward"), recorder.events);
        assertEquals(View.GONE, close.getVisibility());
    }
}
