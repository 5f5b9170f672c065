package app.analytics.intent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.binding.state.AnalyticsTracker;

/** The launch screen's attribution event: sent for a plain launch, not for one that carries a deep link. */
@RunWith(RobolectricTestRunner.class)
public class IntentTrackerTest {

    @Before
    public void emptyEventLog() throws Exception {
        // the log keeps the last 200 events: earlier test classes may have filled it
        java.lang.reflect.Field events = AnalyticsTracker.class.getDeclaredField("events");
        events.setAccessible(true);
        ((java.util.Collection<?>) events.get(null)).clear();
    }

    @Test
    public void aPlainLaunchIsCountedAndADeepLinkLaunchIsNot() {
        int before = AnalyticsTracker.recentEvents().size();

        IntentTracker.INSTANCE.trackPlainIntent(new Intent());
        assertEquals(before + 1, AnalyticsTracker.recentEvents().size());

        // extra keys are hidden strings ("" here): the deep-link extra is present
        IntentTracker.INSTANCE.trackPlainIntent(new Intent().putExtra("", "app://open/page"));
        assertEquals(before + 1, AnalyticsTracker.recentEvents().size());
    }
}
