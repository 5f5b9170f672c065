/* Stands for the Pangle SDK template layout's box (com.bytedance.sdk.component.adexpress.dynamic.model.LayoutBox): where one
 * element was placed by LayoutCalculator, with its node, parent, row siblings and child rows. */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.List;

public class LayoutBox {
    public String id;
    public float posX;
    public float posY;
    public float width;
    public float height;
    public float maxHeight;
    public LayoutNode node;
    public LayoutBox parent;
    public List<LayoutNode> siblings;
    public List<List<LayoutBox>> rows;
}
