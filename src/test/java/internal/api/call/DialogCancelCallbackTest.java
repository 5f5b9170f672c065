package internal.api.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import shaded.services.client.core.internal.ConnectionResult;

/** A cancelled resolution dialog reports code 13 with the pending request's code, the request already cleared. */
public class DialogCancelCallbackTest {

    @Test
    public void cancellingTheDialogReportsCode13ForThePendingRequest() {
        int[] reported = new int[]{0, 0};
        boolean[] dismissed = new boolean[1];
        DialogCancelCallback callback = new DialogCancelCallback() {
            @Override
            public void onDialogDismissed() {
                dismissed[0] = pendingCallback.get() == null;
            }

            @Override
            public void onDialogResult(ConnectionResult code, int requestCode) {
                assertNull(pendingCallback.get());
                reported[0] = code.getErrorCode();
                reported[1] = requestCode;
            }
        };
        PendingCallback pending = new PendingCallback();
        pending.requestCode = 7;
        callback.pendingCallback = new AtomicReference<>(pending);

        callback.onCancel(null);
        assertEquals(13, reported[0]);
        assertEquals(7, reported[1]);

        // with nothing pending the request code is -1
        callback.onCancel(null);
        assertEquals(-1, reported[1]);

        callback.cancel();
        assertTrue(dismissed[0]);
    }
}
