package com.kwad.components.ad.reward.presenter.endcard;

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

/** A loaded and shown rewarded video played to its end: the end card's call button, whose click reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class CallButtonPresenterTest {
    private KsRewardVideoAd loaded;
    private final RewardVideoLoads.EventRecorder recorder = new RewardVideoLoads.EventRecorder();
    private final List<String> events = recorder.events;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theCallButtonShowsAtThePlayEndAndItsClickIsTheAppsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = RewardVideoLoads.load(activity, 33L);
        loaded.setRewardAdInteractionListener(recorder);

        loaded.showRewardVideoAd(activity, null);
        View screen = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_root_container);
        View portraitButton = screen.findViewById(R.id.ksad_end_left_call_btn);
        assertEquals(View.VISIBLE, portraitButton.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ksad_end_right_call_btn).getVisibility());
        assertEquals(List.of("start", "end", "reward"), events);

        portraitButton.performClick();
        assertEquals(List.of("start", "end", "reward", "click"), events);
    }
}
