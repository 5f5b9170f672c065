package com.talmetec.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ksbridge.agent.impl.kuaishou.Logger2;

/** The Kuaishou adapter as the mediation core drives it: SDK start, the cold-start splash load, an item's load. */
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

    @Test
    public void anItemsLoadRecordsItsAdTypeForTheReportsAndATypeTheAdapterDoesNotNameFails() {
        Robolectric.buildActivity(Activity.class).setup();
        KuaishouAdapter adapter = new KuaishouAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        AdManager2.getDefault().initNetwork(adapter.getName(), "ks-500");

        // the adapter's type names are hidden (""), so an interstitial's type matches none of them
        AdItem item = AdManager2.getDefault().getAd(
                "{\"type\":\"plaque\",\"source\":\"" + adapter.getName() + "\",\"codeId\":\"4000002\"}");
        assertTrue(AdManager2.getDefault().loadAd(item));

        // the report hook keeps the item's type under its position id; the load ends failed
        assertEquals("plaque", KsGroupAgent.adTypeMap.get("4000002"));
        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
    }
}
