package com.adscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.natives.codec.strings.NativeStringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.overlay.BaseAdAdapter;
import ad.overlay.ParamStore;

/** The external-style ad screen (manifest): a loaded item opens in it; with no loaded item it ends at once. */
@RunWith(RobolectricTestRunner.class)
public class ExternalAdActivityTest {

    static class Network extends BaseAdAdapter {
        final List<String> calls = new ArrayList<>();
        @Override public String getName() { return "ext"; }
        @Override public void checkAD(AdItem ad) { }
        @Override public void loadAdSource(ParamStore paramStore) { }
        @Override public void loadAD(AdItem ad) { ad.markLoaded(); }
        @Override public void openAD(AdItem ad, AdHost host) {
            calls.add("open");
            host.addAdView(new View(host.getActivity()), "ext");
        }
        @Override public void closeAD(AdItem ad) { calls.add("close"); }
    }

    private Intent intentFor(int id) {
        return new Intent(RuntimeEnvironment.getApplication(), ExternalAdActivity.class)
                .putExtra(NativeStringDecoder.decodeString(new byte[]{}, 117), id);
    }

    @Test
    public void aLoadedItemOpensInTheScreenAndClosesWithIt() {
        AdManager2 core = AdManager2.getDefault();
        Network network = new Network();
        core.addAdapter(network);
        AdItem item = core.getAd("{\"type\":\"msg\",\"source\":\"ext\",\"codeId\":\"e1\"}");
        core.loadAd(item);

        ActivityController<ExternalAdActivity> screen = Robolectric.buildActivity(ExternalAdActivity.class, intentFor(item.getId())).setup();
        ExternalAdActivity activity = screen.get();
        assertFalse(activity.isFinishing());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, ((ViewGroup) content.getChildAt(0)).getChildCount());

        screen.destroy();
        assertEquals(java.util.Arrays.asList("open", "close"), network.calls);
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
    }

    @Test
    public void withoutALoadedItemTheScreenEnds() {
        ExternalAdActivity activity = Robolectric.buildActivity(ExternalAdActivity.class, intentFor(-5)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
