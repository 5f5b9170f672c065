package com.bytedance.sdk.openadsdk.core.ugeno.component.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.animation.ViewTreeBuilder;
import com.bytedance.adsdk.ugeno.animation.WidgetFactory;
import com.bytedance.adsdk.ugeno.animation.WidgetRegistry;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * An image component rendered from a template whose data is the ad: the component reads the ad out of
 * the data and shows the ad's image scaled to fill its bounds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageComponentTest {
    // Under the hidden-string stand-in every node type name and template key is "".
    private static final String KEY = "";

    @Test
    public void rendersAdImageFillingItsBounds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WidgetRegistry.register(KEY, new WidgetFactory() {
            @Override
            public BaseWidget<View> create(Context ctx) {
                return (BaseWidget) new ImageComponent(ctx);
            }
        });
        JSONObject ad = new JSONObject().put("id", "ad-1");

        BaseWidget<View> root = new ViewTreeBuilder(context)
                .parseTemplate(new JSONObject().put(KEY, new JSONObject()), ad, null);

        assertTrue((Object) root instanceof ImageComponent);
        assertTrue(root.getView() instanceof UpieImageView);
        assertEquals(ImageView.ScaleType.FIT_XY, ((ImageView) root.getView()).getScaleType());
    }
}
