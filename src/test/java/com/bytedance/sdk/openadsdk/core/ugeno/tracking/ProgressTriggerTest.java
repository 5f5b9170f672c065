package com.bytedance.sdk.openadsdk.core.ugeno.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetFactory;
import com.bytedance.adsdk.ugeno.animation.WidgetRegistry;
import com.bytedance.adsdk.ugeno.component.ComponentRegistry;
import com.bytedance.adsdk.ugeno.component.ComponentTree;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.bytedance.sdk.openadsdk.core.ugeno.component.frame.FrameComponent;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A progress trigger on a rendered frame component: the template host dispatches the video's progress
 * to the tree, and the trigger fires its listener once when the progress passes its percentage, again
 * only after the progress starts over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProgressTriggerTest {
    // Under the hidden-string stand-in every node type name and attribute key is "".
    private static final String KEY = "";

    @Test
    public void firesOncePerPlayWhenProgressPassesPercentage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new FrameComponent(ctx);
            }
        });
        ComponentRegistry.register("progress", ProgressTrigger::new);
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        BaseWidget<View> root = builder.parseTemplate(new JSONObject().put(KEY, new JSONObject()), new JSONObject(), null);
        assertTrue(root instanceof FrameComponent);
        assertTrue(root.getView() instanceof UGFrameLayout);

        JSONObject spec = new JSONObject().put("name", "trigger").put("value", "progress").put("tag", "onProgress")
                .put("attrs", new JSONObject().put(KEY, "50"));
        root.componentTree = ComponentTree.parse(root, new JSONArray().put(spec).toString());
        root.render();
        List<String> fired = new ArrayList<>();
        root.findComponents("onProgress").get(0).setListener((widget, tag, data) -> fired.add(tag));

        builder.dispatchEvent(root, "onProgress", 40, 100);
        assertEquals(0, fired.size());
        builder.dispatchEvent(root, "onProgress", 50, 100);
        builder.dispatchEvent(root, "onProgress", 70, 100);
        assertEquals(1, fired.size());
        builder.dispatchEvent(root, "onProgress", 0, 100);
        builder.dispatchEvent(root, "onProgress", 60, 100);
        assertEquals(2, fired.size());
    }
}
