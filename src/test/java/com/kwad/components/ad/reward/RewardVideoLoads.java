package com.kwad.components.ad.reward;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

import java.util.ArrayList;
import java.util.List;

/** The reward-screen tests' start: the SDK's public entry inits and loads a rewarded video for a scene. */
public final class RewardVideoLoads {
    private RewardVideoLoads() {
    }

    public static KsRewardVideoAd load(Activity activity, long posId) {
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        List<KsRewardVideoAd> loaded = new ArrayList<>();
        KsAdSDK.getLoadManager().loadRewardVideoAd(new KsScene.Builder(posId).build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                loaded.add(adList.get(0));
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded.isEmpty() ? null : loaded.get(0));
        return loaded.get(0);
    }

    /** The app's listener, recording the calls that the reward screen makes. */
    public static final class EventRecorder implements KsRewardVideoAd.RewardAdInteractionListener {
        public final List<String> events = new ArrayList<>();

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
