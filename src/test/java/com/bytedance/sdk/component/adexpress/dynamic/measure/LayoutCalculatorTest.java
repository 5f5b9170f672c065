package com.bytedance.sdk.component.adexpress.dynamic.measure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A template element measured and placed by the renderer's LayoutCalculator. */
@RunWith(RobolectricTestRunner.class)
public class LayoutCalculatorTest {

    @Test
    public void rootElementIsPlacedAtTheOriginWithItsSize() {
        LayoutNode root = new LayoutNode();
        root.setStyle(new ComponentTypes("vessel", 0, new DynamicAdModel(), null));
        root.setOffsetX(300f);
        root.setMarginBottom(200f);

        LayoutCalculator calculator = new LayoutCalculator(2.0, 1080, 2.0, "", new RenderRequest("", 0, false));
        calculator.layout(root, 10f, 20f);

        assertNotNull(calculator.root);
        assertEquals(10f, calculator.root.posX, 0.001f);
        assertEquals(20f, calculator.root.posY, 0.001f);
        assertEquals(root, calculator.root.node);
        // the box's size goes back into the element
        assertEquals(calculator.root.width, root.getOffsetX(), 0.001f);
        assertEquals(calculator.root.height, root.getMarginBottom(), 0.001f);
    }
}
