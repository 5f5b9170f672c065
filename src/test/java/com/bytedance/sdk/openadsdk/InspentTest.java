package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.headline.HeadlineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdItem;
import ad.overlay.AdManager;
import ad.overlay.AdManager2;

/** The app's reporting hook as the ad flow reaches it: a load through the Pangle adapter records the slot's ad style. */
@RunWith(RobolectricTestRunner.class)
public class InspentTest {

    @Test
    public void loadThroughTheAdFlowRecordsTheSlotsAdStyle() {
        AdManager.getInstance().applicationOnCreate(RuntimeEnvironment.getApplication());
        HeadlineAdapter adapter = new HeadlineAdapter();
        AdManager2.getDefault().addAdapter(adapter);
        // the adapter is registered under its (hidden, so empty) network name
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"fullvideo\",\"source\":\"" + adapter.getName() + "\",\"codeId\":\"f901\"}");

        assertTrue(AdManager2.getDefault().loadAd(item));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("fullvideo", Inspent.adStyleMap.get("f901"));
    }
}
