package com.kwad.components.ad.reward.presenter.endcard;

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

/** A loaded and shown rewarded video whose reward is met: the end card's reward icon, whose click reaches the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class RewardTaskPresenterTest {
    private KsRewardVideoAd loaded;
    private final RewardVideoLoads.EventRecorder recorder = new RewardVideoLoads.EventRecorder();
    private final List<String> events = recorder.events;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theRewardIconShowsOnceTheRewardIsMetAndItsClickIsTheAppsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = RewardVideoLoads.load(activity, 34L);
        loaded.setRewardAdInteractionListener(recorder);

        loaded.showRewardVideoAd(activity, null);
        View screen = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_root_container);
        View icon = screen.findViewById(R.id.ksad_end_reward_icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.ksad_detail_reward_deep_task_view_playend).getVisibility());

        icon.performClick();
        assertEquals(List.of("start", "end", "reward", "click"), events);

        ((KsStandInDialogAd) loaded).getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, icon.getVisibility());
    }
}
