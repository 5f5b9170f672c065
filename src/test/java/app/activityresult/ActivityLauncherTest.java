package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.core.binding.Binding;

/** Opening the target of a router binding for a request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityLauncherTest {

    @Test
    public void anActivityBindingWithNothingToOpenFinishesTheRequestAndStartsNothing() {
        RouteRequest request = new RouteRequest(Uri.parse("/open/nothing"));
        ActionTarget target = new ActionTarget();
        List<ActionTarget> finished = new ArrayList<>();
        OpenRequests.open(request, target, finished::add);

        ActivityLauncher.launch(request, new Binding(1), target, finished::add);

        assertEquals(1, finished.size());
        assertFalse(OpenRequests.isOpen(request));
        assertNull(shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity());
    }
}
