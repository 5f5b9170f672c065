package com.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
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
import app.filter.item.RequestState;

/**
 * The splash screen plays its intro, then asks the ad layer for its splash ad; when the ad layer
 * answers "no ad" (here: an ad layer that has none), it goes on to the About screen; when its ad is
 * shown and closed, it asks for the next one and goes on once that one closes too.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** An ad layer without ads: every one-time request is answered "empty". */
    static class NoAdLayer implements AdDelegate {
        final List<String> asked = new ArrayList<>();

        @Override public boolean isSupported(String key) { return false; }
        @Override public void bindObserver(LifecycleOwner owner, String key, AdConfig ctx, AdViewRenderer adListener, ItemCallback callback) { }
        @Override public void requestPermissions(Context context, String... tag) { }
        @Override public void observeState(LifecycleOwner owner, String key, ItemCallback callback) { }
        @Override public void observeLifecycle(LifecycleOwner owner, String key, AdConfig ad, ItemCallback callback) { }

        @Override
        public void observeOnce(LifecycleOwner owner, String key, ItemCallback callback) {
            asked.add(key);
            callback.onEmpty(new RequestState(key, owner, null, 0L, 0));
        }
    }

    /** An ad layer whose every one-time ad is shown, then closed. */
    static final class ShownAndClosedLayer extends NoAdLayer {
        @Override
        public void observeOnce(LifecycleOwner owner, String key, ItemCallback callback) {
            asked.add(key);
            RequestState state = new RequestState(key, owner, null, 0L, 0);
            callback.onStart(state);
            callback.onDestroy(state);
        }
    }

    private final AdDelegate before = ReflectionHelpers.getField(AdManager.Companion.getInstanceLazy(), "delegate");
    private final java.util.concurrent.Executor lottieBefore = com.airbnb.lottie.LottieTask.EXECUTOR;

    @Before
    public void setUp() {
        // the intro is loaded on Lottie's own threads, which the looper's idling doesn't wait for (unless an earlier test cached it)
        com.airbnb.lottie.LottieTask.EXECUTOR = Runnable::run;
    }

    @After
    public void tearDown() {
        AdManager.Companion.getInstanceLazy().setDelegate$app(before);
        com.airbnb.lottie.LottieTask.EXECUTOR = lottieBefore;
    }

    @Test
    public void withNoAdTheSplashGoesOnToTheAboutScreen() {
        // the splash ad, then the follow-up request that leads on
        assertGoesOnToTheAboutScreenAfterTwoAsks(new NoAdLayer());
    }

    @Test
    public void anAdShownAndClosedLeadsOnThroughTheRetryRequestToTheAboutScreen() {
        // the splash ad is shown and closed, then the retry request's ad too, and the splash goes on
        assertGoesOnToTheAboutScreenAfterTwoAsks(new ShownAndClosedLayer());
    }

    private void assertGoesOnToTheAboutScreenAfterTwoAsks(NoAdLayer ads) {
        AdManager.Companion.getInstanceLazy().setDelegate$app(ads);

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals(2, ads.asked.size());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.talrito.ui.AboutActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
