package com.kwad.components.ad.push;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kwad.components.core.internal.api.InternalAd;
import com.kwad.components.core.internal.api.InternalAdListener;
import com.kwad.components.core.proxy.AdProxy;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A pop-up (push) ad waits while another full-screen ad page or blocking ad is alive. */
@RunWith(RobolectricTestRunner.class)
public class PushAdManagerTest {

    private static InternalAd liveAd(int adStyle) {
        final AdTemplate template = new AdTemplate();
        template.adStyle = adStyle;
        return new InternalAd() {
            @Override public AdTemplate getAdTemplate() { return template; }
            @Override public boolean supportPushAd() { return false; }
            @Override public void addListener(InternalAdListener listener) { }
            @Override public void removeListener(InternalAdListener listener) { }
        };
    }

    @Test
    public void anOpenAdPageOrAnInterstitialHoldsThePushAdBack() {
        PushAdManager manager = PushAdManager.getInstance();
        assertTrue(manager.isPushIdle());

        AdProxy page = new AdProxy();
        page.onCreate();
        assertFalse(manager.isPushIdle());
        page.onDestroy();
        assertTrue(manager.isPushIdle());

        InternalAd interstitial = liveAd(13);
        InternalAd feed = liveAd(1);
        manager.onAdCreate(feed);
        assertTrue(manager.isPushIdle());
        manager.onAdCreate(interstitial);
        assertFalse(manager.isPushIdle());
        manager.onAdDestroy(interstitial);
        assertTrue(manager.isPushIdle());
        manager.onAdDestroy(feed);
    }
}
