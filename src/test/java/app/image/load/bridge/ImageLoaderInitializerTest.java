package app.image.load.bridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.ImageView;
import androidx.test.core.app.ApplicationProvider;
import app.imageloader.impl.ImageViewLoader;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderInitializerTest {

    @After
    public void leaveTheLoaderAsTheStartLeavesIt() {
        // one loader per process: the start here (no main process) sets none, and later tests expect that
        ImageViewLoader.getInstance().setLoader(null);
    }

    @Test
    public void startModuleInstallsGlideBridgeBehindImageViewLoader() {
        Application app = ApplicationProvider.getApplicationContext();
        ImageViewLoader loader = ImageViewLoader.getInstance();
        ImageView view = new ImageView(app);

        // Before the start-up module runs, the fallback loads nothing.
        assertFalse(loader.loadIntoViewInner(view, "file:///none.png", 0, 0, 10, 10));
        assertNull(view.getDrawable());

        // The module is attached in the main process as PluginLoader does.
        new ImageLoaderInitializer().onAttach(app, app, true);

        // Now a load starts and the default placeholder is shown while it runs.
        assertTrue(loader.loadIntoViewInner(view, "file:///none.png", 0, 0, 10, 10));
        assertNotNull(view.getDrawable());
    }
}
