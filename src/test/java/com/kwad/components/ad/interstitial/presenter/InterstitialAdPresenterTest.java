package com.kwad.components.ad.interstitial.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.ad.interstitial.b_2;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.InterstitialLoads;
import com.kwad.sdk.api.KsInterstitialAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A loaded interstitial, shown, clicked and closed: the presenter tells the app's listener and its event listeners. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdPresenterTest {
    private KsInterstitialAd loaded;
    private final List<String> heard = new ArrayList<>();

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aTapOnTheShownAdIsAClickAtTheDefaultPositionAndTheDismissACloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loaded = InterstitialLoads.load(activity, 31L);
        assertNotNull(loaded);
        loaded.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
            public void onAdClicked() { heard.add("clicked"); }
            public void onAdShow() { heard.add("show"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onPageDismiss() { heard.add("dismiss"); }
            public void onVideoPlayError(int code, int extra) { }
            public void onVideoPlayEnd() { }
            public void onVideoPlayStart() { }
            public void onSkippedAd() { }
        });
        ((b_2) loaded).presenter.addEventListener((played, position) -> heard.add("event " + played + " " + position));

        loaded.showInterstitialAd(activity, null);
        View content = ((b_2) loaded).getDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ((ViewGroup) content).getChildAt(0).performClick();
        ((b_2) loaded).getDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[show, event 1 153, clicked, closed, dismiss]", heard.toString());
    }
}
