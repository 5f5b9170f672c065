package app.session.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ad.overlay.AdBridge;
import ad.overlay.AdItem;
import ads.nativead.cache.Record;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggedTimerStateTest {

    private static class Recording extends TaggedTimerState {
        final List<Record> seen = new ArrayList<>();

        Recording() {
            super("slot");
        }

        @Override
        public void setState(Record state, String message) {
            super.setState(state, message);
            seen.add(state);
        }
    }

    @Test
    public void itemErrorFromTheBridgeIsAppliedOnce() {
        Recording listener = new Recording();
        AdItem item = new AdItem();
        AdBridge.getBridge().registerIdListener(item, listener);

        AdBridge.getBridge().notifyItemError(item, null);
        AdBridge.getBridge().notifyItemError(item, null);

        assertEquals(Collections.singletonList(Record.FAILED), listener.seen);
        assertTrue(listener.getHasError());
    }

    @Test
    public void failureAfterStopIsIgnored() {
        Recording listener = new Recording();
        listener.dispatchStage(Record.STOPPED, "");

        listener.onItemFail(null);

        assertEquals(Collections.singletonList(Record.STOPPED), listener.seen);
        assertTrue(listener.isStopped());
    }
}
