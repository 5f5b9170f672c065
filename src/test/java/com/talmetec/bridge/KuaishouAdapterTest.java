package com.talmetec.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdManager2;
import ksbridge.agent.impl.kuaishou.Logger2;

/** The Kuaishou adapter as the mediation core drives it: SDK start, then the cold-start splash load. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdapterTest {

    @Test
    public void networkStartInitsKuaishouAndTheColdSplashLoadsItsAd() {
        Robolectric.buildActivity(Activity.class).setup();
        KuaishouAdapter adapter = new KuaishouAdapter();
        AdManager2.getDefault().addAdapter(adapter);

        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "ks-500"));
        assertTrue(KsAdSDK.isStarted());
        assertEquals("ks-500", KsAdSDK.getAppId());

        adapter.openSplash("4000001", "ks-500", "", "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4000001", Logger2.splashCode);
        assertNotNull(Logger2.getInstance().coldSplash);
    }
}
