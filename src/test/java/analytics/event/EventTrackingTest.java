package analytics.event;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.binding.state.PrefsHolder;
import app.cache.dao.Prefs;
import app.startup.AppBootstrap;
import com.talmetec.bridge.EventTracker;

/**
 * The app's native library reports events through EventTracker (a stand-in here, so the test calls it
 * as it would); once the user has agreed and the start's foreground step has started the analytics module,
 * EventManager's event thread hands them to ConfigFacade, whose ConfigManager counts the ad type's shows.
 */
@RunWith(RobolectricTestRunner.class)
public class EventTrackingTest {

    @Before
    public void startTheSdksAfterTheAgreement() {
        // the foreground step itself: under the stand-in the deferred init before it overwrites the hidden key
        // that keeps the agreement
        PrefsHolder.INSTANCE.setLastPromptTime(1L);
        AppBootstrap.getInstance().onForegroundStart(RuntimeEnvironment.getApplication());
    }

    @After
    public void forgetTheAgreement() {
        Prefs.INSTANCE.delete(""); // hidden keys all read as "": leave no agreement time for the other tests
    }

    @Test
    public void aTrackedEventIsCountedForItsAdType() throws Exception {
        EventManager events = EventManager.getInstance();
        assertEquals(0, events.queryAdTypeDisPlayCount("banner"));

        HashMap<String, String> params = new HashMap<>();
        params.put("", "banner"); // under the stand-in every hidden key and event id is ""
        EventTracker.trackEventMap("", params);

        long end = System.currentTimeMillis() + 5000;
        while (events.queryAdTypeDisPlayCount("banner") < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // the show count and the counted-outside count share one key under the stand-in
        assertEquals(2, events.queryAdTypeDisPlayCount("banner"));
    }

    @Test
    public void anEventQueuedAsTheEventThreadGoesToWaitIsStillCounted() throws Exception {
        EventManager events = EventManager.getInstance();
        Field field = EventManager.class.getDeclaredField("eventThread");
        field.setAccessible(true);
        Thread eventThread = (Thread) field.get(events);
        awaitState(eventThread, Thread.State.WAITING);
        synchronized (eventThread) {
            eventThread.notify(); // a fresh pass: it pauses, drains the empty queue, then comes back to wait
        }
        awaitState(eventThread, Thread.State.TIMED_WAITING);
        int before = events.queryAdTypeDisPlayCount("video");
        HashMap<String, String> params = new HashMap<>();
        params.put("", "video");
        synchronized (eventThread) {
            awaitState(eventThread, Thread.State.BLOCKED); // queue drained, held just before its wait
            EventTracker.trackEventMap("", params);
        }

        long end = System.currentTimeMillis() + 5000;
        while (events.queryAdTypeDisPlayCount("video") < before + 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(before + 2, events.queryAdTypeDisPlayCount("video"));
    }

    private static void awaitState(Thread thread, Thread.State state) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (thread.getState() != state && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
    }
}
