package app.init;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import com.qq.e.base.IBase;
import com.qq.e.base.IOutApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityLifecycleTrackerTest {

    public static class SdkActivity extends Activity implements IBase {}

    public static class SdkOutActivity extends Activity implements IBase, IOutApp {}

    public static class PlainActivity extends Activity {}

    @Test
    public void finishingSparesSdkActivitiesUnlessTheyMayLeaveOrItIsForced() {
        Application app = ApplicationProvider.getApplicationContext();
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        tracker.register(app);

        Activity plain = Robolectric.buildActivity(PlainActivity.class).create().get();
        Activity sdk = Robolectric.buildActivity(SdkActivity.class).create().get();
        Activity sdkOut = Robolectric.buildActivity(SdkOutActivity.class).create().get();

        tracker.finishActivities(false);
        assertTrue(plain.isFinishing());
        assertTrue(sdkOut.isFinishing());
        assertFalse(sdk.isFinishing());

        tracker.finishActivities(true);
        assertTrue(sdk.isFinishing());
        tracker.unregister(app);
    }
}
