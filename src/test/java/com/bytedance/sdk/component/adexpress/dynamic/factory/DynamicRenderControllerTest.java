package com.bytedance.sdk.component.adexpress.dynamic.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.adexpress.dynamic.callback.LayoutTreeCallback;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicTextView;
import com.bytedance.sdk.component.adexpress.dynamic.measure.DynamicLoader;
import com.bytedance.sdk.component.adexpress.dynamic.measure.TemplateLoader;
import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderCallback;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.adexpress.render.RenderResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dynamic renderer loads a template's laid-out tree, orders and places its elements, renders them (as the widget
 * factory makes them for their types) into its root view
 * and answers the ad's render callback; a bad timeout or an ad without content ends the render with its error. */
@RunWith(RobolectricTestRunner.class)
public class DynamicRenderControllerTest {
    private final Context context = ApplicationProvider.getApplicationContext();
    private final List<Object> answers = new ArrayList<>();
    private final List<Integer> errors = new ArrayList<>();

    private final RenderCallback callback = new RenderCallback() {
        @Override
        public void display(View view, RenderResult result) {
            answers.add(view);
        }

        @Override
        public void display(double width, double height) {
            answers.add(width + "x" + height);
        }
    };

    private static LayoutNode node(String text, float gap, float w, float h) throws Exception {
        LayoutNode n = new LayoutNode();
        ComponentTypes style = new ComponentTypes();
        style.setType("text");
        style.setText(text);
        style.setAdModel(DynamicAdModel.parseFromJson(new JSONObject().put("offsetGap", gap)));
        n.setStyle(style);
        n.setOffsetX(w);
        n.setMarginBottom(h);
        return n;
    }

    private DynamicRenderController controller(DynamicLoader loader, RenderRequest request) {
        return new DynamicRenderController(context, null, false, loader, request, (type, detail) -> errors.add(type));
    }

    @Test
    public void aLoadedTemplateIsRenderedIntoTheRootViewAndHandedToTheAd() throws Exception {
        ComponentTypes.typeIds.put("text", 0); // as the template parser names the text element
        final LayoutNode root = node("", 0, 320, 100);
        LayoutNode late = node("Download", 5, 100, 40);
        LayoutNode early = node("Title", 1, 200, 40);
        late.setParent(root);
        early.setParent(root);
        root.setChildren(new ArrayList<>(Arrays.asList(late, early)));
        DynamicLoader loader = new DynamicLoader() {
            private LayoutTreeCallback cb;

            @Override
            public void setCallback(LayoutTreeCallback callback) {
                cb = callback;
            }

            @Override
            public void load(RenderRequest request) {
                cb.onLayoutTreeReady(root);
            }
        };
        RenderRequest request = new RenderRequest("dynamic", 0, true).setJsonData(new JSONObject().put("", "ad-1"));
        DynamicRenderController controller = controller(loader, request);

        controller.startRender(callback);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertSame(controller.getView(), answers.get(0));
        assertEquals(Arrays.asList(early, late), root.getChildren());
        ViewGroup rootPlaceholder = (ViewGroup) controller.getDynamicRootView().getChildAt(0);
        assertEquals(2, rootPlaceholder.getChildCount());
        assertTrue(rootPlaceholder.getChildAt(0) instanceof DynamicTextView);
        TextView first = (TextView) ((ViewGroup) rootPlaceholder.getChildAt(0)).getChildAt(0);
        assertEquals("Title", first.getText().toString());
        assertTrue(request.getAdExtras().reached("rendered", controller.getRenderType()));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void aNegativeTimeoutEndsTheRenderWithItsError() {
        DynamicRenderController controller = controller(new TemplateLoader(), new RenderRequest("dynamic", 0, true).setTimeout(-1));
        controller.startRender(callback);
        assertEquals(Arrays.asList(127), errors);
        assertEquals(Arrays.asList((Object) "0.0x0.0"), answers);
    }

    @Test
    public void anAdWithoutContentIsNotLoaded() {
        DynamicLoader loader = new DynamicLoader() {
            @Override
            public void setCallback(LayoutTreeCallback callback) {
            }

            @Override
            public void load(RenderRequest request) {
                throw new AssertionError("loaded");
            }
        };
        DynamicRenderController controller = controller(loader, new RenderRequest("dynamic", 0, true));
        controller.startRender(callback);
        assertEquals(Arrays.asList(113), errors);
        assertEquals(2, controller.getRenderType());
        assertNotNull(controller.getDynamicRootView());
    }
}
