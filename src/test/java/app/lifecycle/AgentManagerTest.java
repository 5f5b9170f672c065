package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ads.headline.SocialBridge;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AgentManagerTest {

    @Test
    public void wxAppIdReachesWaitingCallbacksAndLoginWithoutPlatformReportsNothing() {
        AgentManager manager = AgentManager.getInstance();
        List<String> received = new ArrayList<>();

        // A caller (the Baidu adapter) waits for the WeChat app id before it is known...
        manager.registerWxConfigCallback(received::add);
        assertEquals(0, received.size());
        // ...and gets it once it is set; a later caller gets it at once.
        manager.setWxAppid("wx-test");
        manager.registerWxConfigCallback(received::add);
        assertEquals(List.of("wx-test", "wx-test"), received);

        // No social platform is configured: the bridge reports none, and a login answers with no data.
        assertFalse(SocialBridge.isSocialAgentSupported(1));
        final ReportData[] report = {new ReportData()};
        manager.login(1, data -> report[0] = data);
        assertNull(report[0]);
    }
}
