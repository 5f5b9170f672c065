package com.kwad.components.ad.reward.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A loaded and shown rewarded video of an ad with a playable page: the page stays hidden, as no playable is ever ready here. */
@RunWith(RobolectricTestRunner.class)
public class PlayableWebPresenterTest {
    private KsRewardVideoAd loaded;
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void thePlayablePageStaysHiddenWhileItIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(39L).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                loaded = adList.get(0);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded);
        ((KsStandInDialogAd) loaded).adTemplate.adInfoList.get(0).adConversionInfo.playableUrl = "http://127.0.0.1/game";
        loaded.setRewardAdInteractionListener(new Recorder());

        loaded.showRewardVideoAd(activity, null);

        View page = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_playable_webview);
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals(List.of("start", "end", "reward"), events);
    }

    private final class Recorder implements KsRewardVideoAd.RewardAdInteractionListener {
        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onPageDismiss() {
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
        }

        @Override
        public void onVideoPlayEnd() {
            events.add("end");
        }

        @Override
        public void onVideoSkipToEnd(long playDuration) {
        }

        @Override
        public void onVideoPlayStart() {
            events.add("start");
        }

        @Override
        public void onRewardVerify() {
            events.add("reward");
        }
    }
}
