package app.ads.binding.mapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.renbezo.splash.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.internal.AdManager;
import app.binding.base.ItemCallback;
import app.filter.item.RequestState;

/**
 * A screen's one-time ad (AdManager.dismissAd, as PageActivity asks before its page) through the delegate the
 * start sets: AdController opens the app's full-page ad screen for the key, and that screen's answer comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogAgreementBindingTest {

    @Test
    public void aScreensOneTimeAdOpensTheFullPageAdScreenAndItsAnswerComesBack() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> seen = new ArrayList<>();
        AdManager.getInstanceLazy().dismissAd(screen, "page_ad", new ItemCallback() {
            @Override public void onResume(RequestState state) { seen.add("resume:" + state.getUrl()); }
            @Override public void onError(RequestState state) { seen.add("error:" + state.getUrl()); }
            @Override public void onDestroy(RequestState state) { seen.add("destroy:" + state.getUrl()); }
        });

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, started).setup();
        // the ad screen asks for the ad a second after it opens; the ad stand-in has no fill: the failure comes
        // back in the callback's onResume (AdController's onAdResumed is the listener of FAILED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[resume:page_ad]", seen.toString());
    }
}
