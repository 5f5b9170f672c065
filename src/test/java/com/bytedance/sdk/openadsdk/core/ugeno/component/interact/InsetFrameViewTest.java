package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetFactory;
import com.bytedance.adsdk.ugeno.animation.WidgetRegistry;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An inset frame rendered from a template: the insets attribute that the template's data gives the root
 * node is read when the widget renders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InsetFrameViewTest {
    // Under the hidden-string stand-in every node type name, template key and separator is "".
    private static final String KEY = "";

    @Test
    public void insetsAttributeIsReadOnRender() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new InsetFrameView(ctx);
            }
        });
        // The template's data sizes the dynamic root; that value reaches the root as its insets attribute:
        // "[" + four one-digit gaps + "]" with the stand-in's empty separator.
        JSONObject data = new JSONObject().put(KEY, new JSONObject().put(KEY, 123456).toString());

        BaseWidget<View> root = new ViewTreeBuilder(context)
                .parseTemplate(new JSONObject().put(KEY, new JSONObject()), data, null);

        assertTrue(root instanceof InsetFrameView);
        assertArrayEquals(new float[]{2f, 3f, 4f, 5f}, ((InsetFrameView) root).getInsets(), 0f);
    }
}
