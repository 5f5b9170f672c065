package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.view.overlay.AdDisplay;
import ads.nativead.template.NativeAdView;
import ads.nativead.view.NativeAdData;

/** The app's native templates (com.ads.AdManager) as the ad manager's native-message path reaches them. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private Activity start() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void nativeMessageIsDrawnIntoTheTemplateClickedAndClosed() {
        Activity activity = start();
        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"m1\"}");
        NativeAdData data = new NativeAdData(activity, item);
        data.setTitle("Ad m1");
        View media = new View(activity);
        data.setMediaView(media);
        final List<String> clicks = new ArrayList<>();
        data.setRegisterViewClickListener(new NativeAdData.ClickCallback() {
            @Override public boolean isRealtime() { return true; }
            @Override public void report(String event, String value) { }
            @Override public void notifyClicked() { clicks.add("click"); }
        });

        ad.overlay.AdManager.getInstance().showMsgAD(data, "v");

        AdManager templates = AdManager2.getDefault().getTemplates();
        AdDisplay shown = templates.getShownAd(item.getId());
        assertTrue(shown instanceof NativeAdView);
        View view = (View) shown;
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(content, view.getParent());
        assertSame(media.getParent(), view.findViewById(R.id.hrp));
        assertSame(data, templates.getAdLoader(item.getId()));

        templates.onAdClick(item.getId(), 1, null);
        assertEquals(1, clicks.size());

        templates.closeAdView(item.getId());
        assertNull(view.getParent());
        assertNull(templates.getShownAd(item.getId()));
        assertNull(templates.getAdLoader(item.getId()));
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }

    @Test
    public void showAdFailsWithoutALoadedAdOrForATypeNoTemplateDraws() {
        Activity activity = start();
        AdManager templates = new AdManager();
        AdItem unloaded = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"m2\"}");
        assertFalse(templates.showAd(unloaded, null));

        AdItem item = AdManager2.getDefault().getAd("{\"type\":\"native\",\"source\":\"csj\",\"codeId\":\"m3\"}");
        NativeAdData data = new NativeAdData(activity, item);
        item.onAdLoaded(data);
        templates.putAdLoader(item.getId(), data);
        assertNotNull(templates.getAdLoader(item.getId()));
        assertFalse(templates.showAd(item, null));
        // the item is failed and its loader dropped
        assertEquals(AdItem.STATUS_FAILED, item.getStatus());
        assertNull(templates.getAdLoader(item.getId()));
    }
}
