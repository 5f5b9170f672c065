package app.feature.screens.databinding2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.feature.screens.databinding2.binding.WMWBinding;
import app.feature.screens.databinding2.binding.YIJBinding;
import app.feature.screens.databinding2.binding.ZJ3Binding;
import com.qhx.ssewm.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The screens module's mapper picks a layout's binding by the root's tag (the hidden tags read "" here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataBinderMapperTest {

    @Test
    public void eachLayoutOfTheModuleGetsItsBindingAndAnUntaggedRootIsRefused() {
        Application app = ApplicationProvider.getApplicationContext();
        AppDataBinderMapper mapper = new AppDataBinderMapper();
        LayoutInflater inflater = LayoutInflater.from(app);

        View zj3 = inflater.inflate(R.layout.zj3, null);
        zj3.setTag("");
        ZJ3Binding binding = (ZJ3Binding) mapper.getDataBinder(null, zj3, R.layout.zj3);
        assertSame(zj3, binding.getRoot());

        View wmw = inflater.inflate(R.layout.wmw, null);
        wmw.setTag("");
        assertTrue(mapper.getDataBinder(null, wmw, R.layout.wmw) instanceof WMWBinding);
        View yij = inflater.inflate(R.layout.yij, null);
        yij.setTag("");
        assertTrue(mapper.getDataBinder(null, yij, R.layout.yij) instanceof YIJBinding);

        // a layout of another module is not this mapper's
        assertNull(mapper.getDataBinder(null, zj3, android.R.layout.simple_list_item_1));
        try {
            mapper.getDataBinder(null, inflater.inflate(R.layout.zj3, null), R.layout.zj3);
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
