package app.databinding.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.talmetec.bridge.Screens;
import com.welrovan.startup.page.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import app.ads.cache2.config.AdConfig;
import app.ads.cache2.render.AdViewRenderer;
import app.ads.internal.AdManager;
import app.binding.base.AdDelegate;
import app.binding.base.ItemCallback;

/** Choosing a tab of the main screen asks the ad layer for the tab switch's ad (shown at once when it is ready). */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentTest {

    /** An ad layer whose ads are always ready; it records what it is asked. */
    static final class ReadyAdLayer implements AdDelegate {
        final List<String> shown = new ArrayList<>();
        final List<String> loaded = new ArrayList<>();

        @Override public boolean isSupported(String key) { return true; }
        @Override public void bindObserver(LifecycleOwner owner, String key, AdConfig ctx, AdViewRenderer adListener, ItemCallback callback) { }
        @Override public void requestPermissions(Context context, String... tag) { }
        @Override public void observeState(LifecycleOwner owner, String key, ItemCallback callback) { loaded.add(key); }
        @Override public void observeLifecycle(LifecycleOwner owner, String key, AdConfig ad, ItemCallback callback) { }
        @Override public void observeOnce(LifecycleOwner owner, String key, ItemCallback callback) { shown.add(key); }
    }

    private final AdDelegate before = ReflectionHelpers.getField(AdManager.Companion.getInstanceLazy(), "delegate");

    @After
    public void tearDown() {
        AdManager.Companion.getInstanceLazy().setDelegate$app(before);
    }

    @Test
    public void choosingATabShowsTheReadyAd() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ReadyAdLayer ads = new ReadyAdLayer();
        AdManager.Companion.getInstanceLazy().setDelegate$app(ads);

        TabLayout tabs = Screens.find(activity.getWindow().getDecorView(), TabLayout.class);
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ads.shown.size());
        assertTrue(ads.loaded.isEmpty());
    }
}
