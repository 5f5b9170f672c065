package com.talmetec.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.core.response.model.KsGroupAgent;

import org.json.JSONObject;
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

    @Test
    public void theShowReportOfAnItemFindsTheDataKeptForItsPlacement() throws Exception {
        // the SDK answer's fields are read under hidden keys (""), so its placement id is its ad list's text:
        // the item's code id is that text
        String answered = "[{\"\":{\"\":\"ks-ad-1\"}}]";
        AdItem item = AdManager2.getDefault().getAd(
                new JSONObject().put("type", "plaque").put("source", "ks").put("codeId", answered).toString());
        KsGroupAgent.afterToJson2(new JSONObject().put("", answered));
        assertNotNull(KsGroupAgent.hashMaps.get(answered));

        // as the adapter's open reports the show of the item it is about to show
        item.onRenderStart();
        KsGroupAgent.tjShowEvent(item);
        assertEquals(Integer.valueOf(AdItem.STATUS_SHOWING), KsGroupAgent.hashMaps.get(answered).get(""));
    }
}
