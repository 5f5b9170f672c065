package app.fenmenix.popup;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Floating popups kept by key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupRegistryTest {

    @Test
    public void aPopupShownWithoutAKeyIsKeptUnderTheDefaultKey() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PopupUtil.newBuilder(activity).anchor(new View(activity)).show();

        assertNotNull(PopupRegistry.instance.getPopup(null));
        PopupUtil.dismissAll();
    }
}
