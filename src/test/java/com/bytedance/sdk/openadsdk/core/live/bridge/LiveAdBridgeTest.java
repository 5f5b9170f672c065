package com.bytedance.sdk.openadsdk.core.live.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The live-room bridge asks the live plugin's function by request code; an ad that is no live-room
 *  ad (its type is none of 2..8) is refused before the plugin is asked anything. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveAdBridgeTest {

    @Test
    public void readinessComesFromThePluginAndANonLiveAdIsRefused() {
        final List<SparseArray<Object>> asked = new ArrayList<>();
        LiveAdBridge bridge = new LiveAdBridge();
        bridge.setCallback(request -> {
            asked.add(request);
            return 2; // the plugin's answer to the state query: ready
        });

        assertTrue(bridge.isReady());
        assertEquals(1, asked.size());
        assertEquals(3, asked.get(0).get(RequestBuilder.KEY_CODE));
        assertEquals(1, asked.get(0).get(0));

        AdModel2 ad = new AdModel2();
        ad.setAdId("123");
        assertFalse(bridge.canHandle(null));
        assertEquals(-1, bridge.openLive(RuntimeEnvironment.getApplication(), ad, null));
        assertEquals(1, asked.size());
    }
}
