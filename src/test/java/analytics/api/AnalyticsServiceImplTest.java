package analytics.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.annotation.Config;
import androidx.test.core.app.ApplicationProvider;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// a plain application: the program's own start (MainApplication) writes prefs and sends a first-open ping in the background
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServiceImplTest {

    @Test
    public void serviceCallsReachEveryAnalyticsSdkThroughTheDispatcher() {
        Application app = ApplicationProvider.getApplicationContext();
        RecordingAnalytics.calls.clear();
        AnalyticsServiceImpl service = new AnalyticsServiceImpl();

        service.ensureInstance();
        service.applicationAttachBaseContext(app, app);
        service.applicationOnCreate(app);
        service.init(app);
        HashMap<String, String> attrs = new HashMap<>();
        attrs.put("k", "v");
        service.event(app, "open", attrs);

        assertEquals(Arrays.asList("attach", "appCreate", "init", "event:open{k=v}"), RecordingAnalytics.calls);
    }
}
