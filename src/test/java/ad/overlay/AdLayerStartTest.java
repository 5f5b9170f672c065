package ad.overlay;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ads.headline.HeadlineAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start brings up the ad mediation: the network adapters, set up with the app's first screen. */
@RunWith(RobolectricTestRunner.class)
public class AdLayerStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theStartAddsTheAdaptersAndTheLauncherIsWhereAdsOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();

        assertSame(launcher, AdManager2.getDefault().getCurrentActivity());
        // the hidden adapter names all read as "": the one filed under that name stands for the networks
        BaseAdAdapter adapter = AdManager2.getDefault().getAdapter(new HeadlineAdapter().getName());
        assertNotNull(adapter);
        assertSame(launcher, adapter.getActivity());
    }
}
