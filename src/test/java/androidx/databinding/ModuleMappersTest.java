package androidx.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.qhx.ssewm.R;

import app.binding.state.StateCodes;
import app.ui.binding.RecyclerFlowBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The bindings and module binder mappers reached through the binder mapper that DataBindingUtil loads (the
 * app's mapper lists the modules' mappers as its dependencies).
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class ModuleMappersTest {

    @Test
    public void theTitledListLayoutGetsItsBindingAndShowsItsText() {
        Application app = RuntimeEnvironment.getApplication();

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.um7, new FrameLayout(app), false);

        assertTrue(binding instanceof RecyclerFlowBinding);
        assertTrue(binding.setVariable(StateCodes.STATE_DONE, "Titled list"));
        binding.executePendingBindings();
        assertEquals("Titled list", ((RecyclerFlowBinding) binding).mboundView1.getText().toString());
    }

    @Test
    public void aModuleLayoutWhoseRootHasNoTagIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        View root = new FrameLayout(app);
        try {
            new DataBinderMapperImpl().getDataBinder(DataBindingUtil.getDefaultComponent(), root, R.layout.agh);
            fail();
        } catch (RuntimeException expected) {
            // the tracker module's mapper: a view must have a tag
        }
    }
}
