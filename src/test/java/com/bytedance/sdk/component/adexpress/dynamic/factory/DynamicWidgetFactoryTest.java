package com.bytedance.sdk.component.adexpress.dynamic.factory;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicUnKnowView;
import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The widget factory picks an element's widget by its type: an unknown type gets the unknown-element view, a Lottie
 * element none while the feature is off. */
@RunWith(RobolectricTestRunner.class)
public class DynamicWidgetFactoryTest {
    private static LayoutNode node(String type) {
        LayoutNode n = new LayoutNode();
        ComponentTypes style = new ComponentTypes();
        style.setType(type);
        n.setStyle(style);
        return n;
    }

    @Test
    public void theWidgetFollowsTheElementsType() {
        Context context = ApplicationProvider.getApplicationContext();
        DynamicRootView root = new DynamicRootView(context, null, false, new RenderRequest("dynamic", 0, true), null);
        ComponentTypes.typeIds.put("lottie-anim", 28);

        assertTrue(DynamicWidgetFactory.createWidget(context, root, node("never-heard-of")) instanceof DynamicUnKnowView);
        assertNull(DynamicWidgetFactory.createWidget(context, root, node("lottie-anim")));
        assertNull(DynamicWidgetFactory.createWidget(context, root, new LayoutNode()));
    }
}
