package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ad.overlay.AdManager2;

/** Job 1 for GDT: the app's GDT start runs once, with the first app id it is given. */
@RunWith(RobolectricTestRunner.class)
public class AdSdkInitializerTest {

    @Test
    public void startsTheSdkOnceWithTheFirstAppId() {
        AdManager2.getDefault().applicationOnCreate(RuntimeEnvironment.getApplication());

        AdSdkInitializer.initSdk("1200001");
        AdSdkInitializer.initSdk("1200002");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(GDTAdSdk.isStarted());
        assertEquals("1200001", GDTAdSdk.getAppId());
        assertTrue(MultiProcessFlag.isMultiProcess());
    }
}
