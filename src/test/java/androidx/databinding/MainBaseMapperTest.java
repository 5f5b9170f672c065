package androidx.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;
import android.widget.FrameLayout;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The main/list-row module's binder mapper (app.main.base.binding), one of the modules the app's mapper lists. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MainBaseMapperTest {

    private final DataBinderMapper module = new app.main.base.binding.AppDataBinderMapper();

    @Test
    public void itsLayoutsNeedATaggedRootAndOthersAreNotItsOwn() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            module.getDataBinder(DataBindingUtil.getDefaultComponent(), new FrameLayout(app), R.layout.bwd);
            fail();
        } catch (RuntimeException expected) {
            // a binding layout's root carries its tag
        }
        assertNull(module.getDataBinder(DataBindingUtil.getDefaultComponent(), new FrameLayout(app), R.layout.um7));
    }
}
