package com.bytedance.sdk.openadsdk.core.ugeno.countdown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetFactory;
import com.bytedance.adsdk.ugeno.animation.WidgetRegistry;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.layout.FrameWidget;
import com.bytedance.sdk.openadsdk.core.ugeno.component.countdown.CountdownComponent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The countdown of a template ad: the controller reads the ad's default duration from its config, and on
 * each tick shows the template's countdown widget and tells it the time that remains after the time
 * played and the offset.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountdownControllerTest {
    // Under the hidden-string stand-in every node type name and config key is "".
    private static final String KEY = "";

    /** A template widget that shows the countdown. */
    static class CountdownWidget extends FrameWidget implements CountdownComponent {
        final List<int[]> updates = new ArrayList<>();

        CountdownWidget(Context context) {
            super(context);
        }

        @Override
        public void updateCountdown(int remaining, int elapsed, int duration) {
            updates.add(new int[]{remaining, elapsed, duration});
        }
    }

    @Test
    public void tickShowsRemainingTimeOfDefaultDuration() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new CountdownWidget(ctx);
            }
        });
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        BaseWidget<View> root = builder.parseTemplate(new JSONObject().put(KEY, new JSONObject()), new JSONObject(), null);
        CountdownWidget countdown = (CountdownWidget) (Object) root;
        countdown.setVisibilityValue(View.GONE);
        // The ad's time config: its duration block gives a default duration of 5000 ms.
        JSONObject config = new JSONObject().put(KEY, new JSONObject().put(KEY, new JSONObject().put(KEY, 5000)));

        CountdownController controller = new CountdownController(config);
        controller.setEventListeners(builder, root);
        controller.setComponents(root, null, null, null, null);
        controller.setTimes(1000, 0, 500, 30);
        controller.start();
        shadowOf(Looper.getMainLooper()).idle();
        controller.release();

        assertEquals(1, countdown.updates.size());
        assertEquals(3500, countdown.updates.get(0)[0]);
        assertEquals(1500, countdown.updates.get(0)[1]);
        assertEquals(30, countdown.updates.get(0)[2]);
        assertEquals(View.VISIBLE, root.getView().getVisibility());
    }
}
