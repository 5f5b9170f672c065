package app.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import app.state.binding.LifecycleDisposable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    public static class SampleViewModel extends BaseViewModel {}

    @Test
    public void lifecycleTriggerIsDisposedWhenTheViewModelIsCleared() {
        ViewModelStore store = new ViewModelStore();
        SampleViewModel model = new ViewModelProvider(store, new ViewModelProvider.NewInstanceFactory())
                .get(SampleViewModel.class);
        LifecycleDisposable trigger = model.getLifecycleTrigger();
        assertFalse(trigger.isDisposed());

        store.clear();
        assertTrue(trigger.isDisposed());
    }
}
