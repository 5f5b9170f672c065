package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ads.gdtadapter.GdtMediationAdapter;
import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ad.overlay.AdManager2;

/** GDT: the network start through the GDT adapter runs the SDK's start once, with the first app id. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitializerTest {

    @Test
    public void startsTheSdkOnceWithTheFirstAppId() {
        // the app's start has brought up the mediation; the hidden adapter names all read as "":
        // the GDT adapter is filed under that name
        GdtMediationAdapter adapter = new GdtMediationAdapter();
        AdManager2.getDefault().addAdapter(adapter);

        assertTrue(AdManager2.getDefault().initNetwork(adapter.getName(), "1200001"));
        AdManager2.getDefault().initNetwork(adapter.getName(), "1200002");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GDTAdSdk.isStarted());
        assertEquals("1200001", GDTAdSdk.getAppId());
        assertTrue(MultiProcessFlag.isMultiProcess());
    }
}
