package app.tasks.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdItem;

/**
 * The ad request handlers' shared tracking: a completed request keeps its value under the item's
 * session; a failure drops it, closes the item and reports the failure unless loads were suspended.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTrackerTest {

    @Test
    public void aFailureDropsTheValueAndIsReportedUntilLoadsAreSuspended() {
        RequestTracker tracker = new RequestTracker();
        AdItem item = new AdItem();
        int events = AdItem.getEvents().size();

        tracker.onComplete(item, "feed");
        assertEquals("feed", tracker.getValue(item.getSessionId()));

        // the item's type and the handler's key are hidden strings ("" here): the reported branch
        tracker.onFailure(item);
        assertNull(tracker.getValue(item.getSessionId()));
        assertEquals(AdItem.STATUS_CLOSED, item.getStatus());
        assertEquals(events + 1, AdItem.getEvents().size());

        AdItem suspended = new AdItem();
        tracker.onSuspend(suspended);
        assertEquals(AdItem.STATUS_DISCARDED, suspended.getStatus());
        tracker.onFailure(new AdItem());
        assertEquals(events + 1, AdItem.getEvents().size());
    }
}
