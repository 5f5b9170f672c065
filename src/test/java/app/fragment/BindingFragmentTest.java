package app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.qhx.ssewm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.common.databinding.TitleContainerBinding;
import app.ui.databinding2.ConstraintLayoutBindingImpl;

/** Data-binding layouts reach their binding classes through the app's binder mapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingFragmentTest {

    @Test
    public void thePageFragmentGetsItsLayoutsBinding() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BindingFragment fragment = new BindingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertTrue(fragment.binding instanceof ConstraintLayoutBindingImpl);
        assertEquals(R.id.lwn, fragment.binding.titleText.getId());
        assertEquals(fragment.binding.titleText, fragment.findCachedView(R.id.lwn));
    }
}
