package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A routed request whose listener wants the opened activity's result gets it through the headless fragment. */
@RunWith(RobolectricTestRunner.class)
public class ResultRequestTest {

    @Test
    public void anActivityRouteStartedForAResultHandsTheResultToTheListener() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final int[] resultCode = {0};
        final Intent[] resultData = {null};
        final Object[] opened = {null};
        RouteRequest request = new RouteRequest(Uri.parse("/open/activity/container"));
        request.extras.putString("page", "about");

        request.start(host, new RequestListener.ListenerAdapter() {
            @Override
            public void onRequestFinished(ActionTarget target) {
                opened[0] = target.action;
            }

            @Override
            public void onActivityResult(int code, Intent data) {
                resultCode[0] = code;
                resultData[0] = data;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(host);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertNotNull(started);
        assertEquals("com.talmetec.ContainerActivity", started.intent.getComponent().getClassName());
        assertEquals("about", started.intent.getStringExtra("page"));
        // the launcher finished the request once the activity was started
        assertEquals("/open/activity/container", opened[0]);

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("picked", 3));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, resultCode[0]);
        assertEquals(3, resultData[0].getIntExtra("picked", 0));
        // the headless fragment is gone once the result is in
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }
}
