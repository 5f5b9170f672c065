package com.kwad.components.core.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * An ad dialog's tip card page: it shows the page at the dialog's url, and when the page does not report itself
 * ready within 1.5 s, the card hides (the dialog goes) and the load-failed tip shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTipCardPageTest {
    @Test
    public void theCardHidesWithTheLoadFailedTipWhenThePageIsNotReadyInTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.Params params = new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("http://127.0.0.1/tip").build();

        assertTrue(AdDialog.showDialog(activity, params));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View card = dialog.findViewById(R.id.ksad_download_tips_web_card_webView);
        assertEquals(View.VISIBLE, card.getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.ksad_page_load_failed_tip), ShadowToast.getTextOfLatestToast());
    }
}
