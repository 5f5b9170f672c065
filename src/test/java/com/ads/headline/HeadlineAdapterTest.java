package com.ads.headline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.host.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.splash.AdSdkInitializer;
import ad.splash.AdViewHolder;

/** The Pangle adapter as the mediation core drives it: SDK start, then the cold-start splash. */
@RunWith(RobolectricTestRunner.class)
public class HeadlineAdapterTest {
    private Activity activity;
    private HeadlineAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // the app's start has brought up the ad facade; the splash is laid over the launcher screen
        activity = PangleNetworkStart.launch();
        // the hidden adapter names all read as "": this network's adapter is filed under that name
        adapter = PangleNetworkStart.addAdapter();
    }

    @Test
    public void networkStartInitsAndStartsPangle() {
        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "5001"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(TTAdSdk.isInitSuccess());
        assertTrue(AdSdkInitializer.getInstance().isStarted());
    }

    @Test
    public void coldStartSplashShowsTheAdOverTheStartPageThenCloses() {
        // splash type "" is the template splash (the hidden type names read as "")
        int before = AdItem.getEvents().size();
        adapter.openSplash("887001", "5001", "", "");
        View root = activity.findViewById(R.id.splash_root);
        assertNotNull(root);
        assertEquals(View.VISIBLE, root.getVisibility());

        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = root.findViewById(R.id.splash_container);
        assertEquals(1, frame.getChildCount());
        assertEquals("Splash ad 887001", ((TextView) frame.getChildAt(0)).getText().toString());
        assertTrue(AdViewHolder.instance.showing);

        // rendered, shown and a click on the ad are reported under the splash's code id
        frame.getChildAt(0).performClick();
        StringBuilder reported = new StringBuilder();
        for (AdItem.EventRecord record : AdItem.getEvents().subList(before, AdItem.getEvents().size())) {
            reported.append(record.event).append(':').append(record.slot).append(' ');
        }
        assertEquals("RENDERED:887001 SHOWN:887001 CLICKED:887001 ", reported.toString());

        // the ad's own count down ends the splash: the layout leaves the screen and the launcher's page stays
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
        assertFalse(AdViewHolder.instance.showing);
        assertNull(activity.findViewById(R.id.splash_root));
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() > 0);
    }
}
