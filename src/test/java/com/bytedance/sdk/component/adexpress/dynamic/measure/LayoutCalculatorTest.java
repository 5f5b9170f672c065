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

import java.util.Arrays;
import java.util.Collections;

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

    @Test
    public void aStackedBoxIsAsHighAsItsHighestRow() {
        // the hidden names are "" under the stand-in decoder: type "" stacks the rows, height mode "" fits them
        LayoutNode box = node("box", "", "", 300f, 1f);
        LayoutNode high = node("high", "text", "fixed", 100f, 50f);
        LayoutNode low = node("low", "text", "fixed", 100f, 20f);
        box.setChildren(Arrays.asList(high, low));
        box.setChildRows(Arrays.asList(Collections.singletonList(high), Collections.singletonList(low)));

        SizeCalculator measurer = new SizeCalculator(2.0, 1080, 2.0, "", new RenderRequest("", 0, false));
        assertEquals(50f, measurer.calculateItemSize(box, 300f, 1000f).height, 0.001f);
    }

    private static LayoutNode node(String name, String type, String heightMode, float width, float height) {
        DynamicAdModel model = new DynamicAdModel();
        model.setReferrer("fixed");
        model.setBannerZone(heightMode);
        model.setResourceVersion("1");
        LayoutNode node = new LayoutNode();
        node.setName(name);
        node.setStyle(new ComponentTypes(type, 0, model, null));
        node.setOffsetX(width);
        node.setMarginBottom(height);
        return node;
    }
}
