package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;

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
 * An interact web component rendered from a template: its page view loads the page that the node's url
 * attribute names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractWebComponentTest {
    // Under the hidden-string stand-in every node type name, template key and URL prefix is "".
    private static final String KEY = "";

    @Test
    public void pageLoadsTheUrlAttribute() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new InteractWebComponent(ctx);
            }
        });
        ViewTreeBuilder builder = new ViewTreeBuilder(context);
        builder.setImageLoader((url, callback) -> { });
        // The template's data sizes the dynamic root; that value reaches the root as its url attribute.
        JSONObject data = new JSONObject().put(KEY, new JSONObject().put(KEY, 123).toString());

        BaseWidget<View> root = builder.parseTemplate(new JSONObject().put(KEY, new JSONObject()), data, null);

        assertTrue(root.getView() instanceof InteractWebView);
        WebView page = (WebView) root.getView();
        assertEquals("123", shadowOf(page).getLastLoadedUrl());
    }
}
