package com.kwad.components.core.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The SDK's ad dialog shows one at a time: a second one is refused while the first is up, and shows once it is gone. */
@RunWith(RobolectricTestRunner.class)
public class AdDialogTest {
    @Test
    public void aSecondDialogIsRefusedWhileTheFirstIsShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.Params params = new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("http://127.0.0.1/tip").build();

        assertTrue(AdDialog.showDialog(activity, params));
        assertTrue(AdDialog.isAnyShowing());
        assertFalse(AdDialog.showDialog(activity, params));

        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        assertFalse(AdDialog.isAnyShowing());
        assertTrue(AdDialog.showDialog(activity, params));
        ShadowDialog.getLatestDialog().dismiss();
    }
}
