package com.kwad.components.ad.fullscreen.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsStandInDialogAd;
import com.kwad.sdk.api.SdkConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A loaded and shown full-screen video: its template card is taken off the screen when no template engine can draw it. */
@RunWith(RobolectricTestRunner.class)
public class FullscreenCardPresenterTest {
    private KsFullScreenVideoAd loaded;

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void theCardIsHiddenWhenTheTemplateEngineIsNotReady() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        KsAdSDK.init(activity.getApplicationContext(), new SdkConfig.Builder().appId("1").build());
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(new KsScene.Builder(37L).build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onRequestResult(int adNumber) {
            }

            @Override
            public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList) {
                loaded = adList.get(0);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded);

        loaded.showFullScreenVideoAd(activity, null);

        View card = ((KsStandInDialogAd) loaded).getDialog().findViewById(R.id.ksad_js_full_card);
        assertNotNull(card);
        assertEquals(View.GONE, card.getVisibility());
    }
}
