package app.notify.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    // The notification system service is named by a hidden string, so here the helper has no
    // manager and shows nothing; what it keeps per tag and the id rule still hold.
    @Test
    public void notificationIdsAreElfHashesOfTheTagAndNothingIsKeptWithoutAManager() {
        Application app = ApplicationProvider.getApplicationContext();
        NotificationHelper helper = NotificationHelper.getInstance(app);

        assertEquals(6843905L, helper.hash("apk-1".getBytes(StandardCharsets.UTF_8)));
        // A long tag folds its high bits back: the id stays below 2^28.
        assertEquals(54819595L,
                helper.hash("https://example.com/download/update.apk".getBytes(StandardCharsets.UTF_8)));

        helper.setDownloadFile(new java.io.File(app.getFilesDir(), "a.apk"), "apk-1");
        helper.cancel("apk-1");
        assertNull(helper.getFile("apk-1"));
    }
}
