package app.notify.toast;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
  /** The centred toast shows the message in the app's toast text view, centred. */
  @Test public void centeredToastShowsMessage() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    ToastUtils.showCenteredToast(activity, "Saved");
    Toast shown = ShadowToast.getLatestToast();
    assertEquals("Saved", ((TextView) shown.getView()).getText().toString());
    assertEquals(Gravity.CENTER, shown.getGravity());
  }
}
