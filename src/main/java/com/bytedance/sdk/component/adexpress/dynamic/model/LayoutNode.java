/*
 * Holds one node of a layout tree: its box geometry, its parent, its children (both as a flat list
 * and as rows), index-keyed label texts and free-form string attributes. It also holds a style
 * whose ad model carries the content and spacing values. Most sizing and key methods read through
 * style.getAdModel(), so style must be set before calling them. getOuterWidth and getOuterHeight
 * add spacing and twice the model's scale to the content size. trimEmptyRows cleans the row list,
 * and buildKey joins type, name, grid unit, index and a markup-based code into one string.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;
import com.runtime.text.codec.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LayoutNode {
    public float getLeft() {
        return left;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    private float left, top;

    private float offsetX;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    private float width;

    private float height;


    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public LayoutNode getParent() {
        return parent;
    }

    public void setParent(LayoutNode parent) {
        this.parent = parent;
    }

    private LayoutNode parent;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public List<LayoutNode> getChildren() {
        return children;
    }

    public void setChildren(List<LayoutNode> children) {
        this.children = children;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    private String elementType;
    // the content of the parent element the node shows under (set by the tree builder in global mode)
    private String parentContent;

    public void setParentContent(String parentContent) {
        this.parentContent = parentContent;
    }

    private boolean visible;
    private List<LayoutNode> children;

    /**
     * A node counts as a leaf when it has no children list or an empty one; childRows are not
     * consulted.
     */
    public boolean isLeaf() {
        return children == null || children.size() <= 0;
    }


    public Map<Integer, String> getTextsByIndex() {
        return textsByIndex;
    }

    /**
     * Label texts by their index, filled by parseLabels. When an index repeats, the last text read
     * is kept.
     */
    private Map<Integer, String> textsByIndex = new HashMap<>();

    /**
     * Reads an index and a text from each label object, and missing fields give 0 and an empty
     * string from optInt and optString. Null or empty input does nothing. Any throwable ends the
     * loop silently, and labels already read are kept.
     */
    public void parseLabels(JSONArray labelArray) {
        try {
            if (labelArray == null || labelArray.length() == 0) {
                return;
            }
            for (int i = 0; i < labelArray.length(); i++) {
                JSONObject labelObj = labelArray.optJSONObject(i);
                int index = labelObj.optInt(StringDecoder.decodeString(new byte[]{}, 219));
                String text = labelObj.optString(StringDecoder.decodeString(new byte[]{}, 224));
                textsByIndex.put(index, text);
            }
        } catch (Throwable throwable) {

        }
    }


    /**
     * Content lives in the style's ad model as its kind name. This method and getContent therefore
     * share one value, and both need style and its model present.
     */
    public void setStyleValue(String value) {
        this.style.getAdModel().setKindName(value);
    }

    public String getContent() {
        return this.style.getAdModel().getKindName();
    }

    public float getRight() {
        return right;
    }

    public void setRight(float right) {
        this.right = right;
    }

    private float right;


    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getMarginBottom() {
        return marginBottom;
    }

    public void setMarginBottom(float marginBottom) {
        this.marginBottom = marginBottom;
    }

    private float marginBottom;

    public ComponentTypes getStyle() {
        return style;
    }

    public void setStyle(ComponentTypes style) {
        this.style = style;
    }

    private ComponentTypes style;
    /**
     * Children grouped into rows. A row may be null or empty until trimEmptyRows runs.
     */
    private List<List<LayoutNode>> childRows;

    public List<List<LayoutNode>> getChildRows() {
        return childRows;
    }

    public void setChildRows(List<List<LayoutNode>> childRows) {
        this.childRows = childRows;
    }

    /**
     * TextUtils.equals tolerates a null play amount and returns false rather than throwing.
     */
    public boolean isTextLayout() {
        return android.text.TextUtils.equals(style.getAdModel().getPlayAmount(), StringDecoder.decodeString(new byte[]{}, 17));
    }

    /**
     * Builds a fresh list of only the non-null, non-empty rows, keeping their original order. For
     * example, [[a], [], null, [b, c]] becomes [[a], [b, c]]. A null or empty childRows is left
     * untouched.
     */
    public void trimEmptyRows() {
        if (childRows != null && childRows.size() > 0) {
            List<List<LayoutNode>> rows = new ArrayList<>();
            for (List<LayoutNode> row : childRows) {
                if (row != null && row.size() > 0) {
                    rows.add(row);
                }
            }
            childRows = rows;
        }
    }

    @Override
    public String toString() {
        return new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 3)).append(name)
                .append('\'').append(StringDecodeKt.decodeString(new byte[]{}, 208)).append(height)
                .append(StringDecodeKt.decodeString(new byte[]{}, 102)).append(width)
                .append(StringDecoder.decodeString(new byte[]{}, 144)).append(offsetX)
                .append(StringDecodeKt.decodeString(new byte[]{}, 107)).append(marginBottom)
                .append(StringDecodeKt.decodeString(new byte[]{}, 139)).append(top)
                .append(StringDecodeKt.decodeString(new byte[]{}, 211)).append(style)
                .append(StringDecodeKt.decodeString(new byte[]{}, 129)).append(children)
                .append('}').toString();
    }

    /**
     * True when any one of the four model values is below zero; zero itself counts as
     * non-negative.
     */
    public boolean hasNegativeMargin() {
        return this.style.getAdModel().getNodeId() < 0 || this.style.getAdModel().getJumpLevel() < 0 || this.style.getAdModel().getSortRank() < 0 || this.style.getAdModel().getMaxBitrate() < 0;
    }

    /**
     * The vertical extent is yRoute plus zGroup from getVerticalMargin, then unit scale, elevation
     * and the scale counted twice. Example: 10 + 20 + 4 + 2 + 2 × 1 = 38.
     */
    public float getOuterHeight() {
        DynamicAdModel model = this.style.getAdModel();
        float contentHeight = getVerticalMargin();
        float paddingVertical = model.getUnitScale();
        float borderHeight = model.getElevation();
        float boxHeight = model.getScale();
        return contentHeight + paddingVertical + borderHeight + boxHeight * 2;
    }

    /**
     * The horizontal counterpart is yMargin plus minHeight from getContentWidth, then volume, x
     * offset and twice the scale. Example: 50 + 30 + 8 + 2 + 2 × 3 = 96.
     */
    public float getOuterWidth() {
        DynamicAdModel model = this.style.getAdModel();
        float contentWidth = getContentWidth();
        float paddingHorizontal = model.getVolume();
        float borderWidth = model.getXOffset();
        float boxWidth = model.getScale();
        return contentWidth + paddingHorizontal + borderWidth + boxWidth * 2;
    }

    /**
     * Integer sum of the model's yRoute and zGroup, used as the content height in getOuterHeight.
     */
    public int getVerticalMargin() {
        DynamicAdModel model = this.style.getAdModel();
        return model.getYRoute() + model.getZGroup();
    }

    /**
     * Integer sum of the model's yMargin and minHeight, used as the content width in
     * getOuterWidth.
     */
    public int getContentWidth() {
        DynamicAdModel model = this.style.getAdModel();
        return model.getYMargin() + model.getMinHeight();
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    /**
     * A second put with the same key replaces the earlier value.
     */
    public void putAttribute(String key, String value) {
        this.attributes.put(key, value);
    }

    private Map<String, String> attributes = new HashMap<>();


    /**
     * Appends, in order: the style type, a separator and the name, then the grid unit when the
     * model exists, then the index through CommonUtils, then a layout code. With no model, the key
     * holds only the type, separator, name and index.
     */
    public String buildKey(int index) {
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(style.getType());
        keyBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 74));
        keyBuilder.append(name);
        if (this.style.getAdModel() != null) {
            keyBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 226));
            keyBuilder.append(this.style.getAdModel().getGridUnit());
        }
        CommonUtils.appendKeyedInt(new byte[]{-118}, 198, keyBuilder, index);
        if (this.style.getAdModel() != null) {
            keyBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 75));
            // each markup group that matches adds one digit to the layout code
            int layoutCode = 0;
            // getMarkup must be non-null here, because equals is called on it.
            String markup = this.style.getAdModel().getMarkup();
            if (markup.equals(StringDecoder.decodeString(new byte[]{}, 198))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 147))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 40))) {
                layoutCode = 1;
            }
            markup = this.style.getAdModel().getMarkup();
            if (markup.equals(StringDecodeKt.decodeString(new byte[]{}, 1))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 77))) {
                // Example: a markup matching the first and second groups gives 1 and then 12. One
                // matching only the third group gives 3, and one matching no group leaves 0.
                layoutCode = layoutCode * 10 + 2;
            }
            markup = this.style.getAdModel().getMarkup();
            if (markup.equals(StringDecoder.decodeString(new byte[]{}, 96))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 110))
                    || markup.equals(StringDecoder.decodeString(new byte[]{}, 248))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 10))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 153))
                    || markup.equals(StringDecoder.decodeString(new byte[]{}, 232))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 126))
                    || markup.equals(StringDecoder.decodeString(new byte[]{}, 239))
                    || markup.equals(StringDecodeKt.decodeString(new byte[]{}, 212))) {
                layoutCode = layoutCode * 10 + 3;
            }
            keyBuilder.append(layoutCode);
        }

        return keyBuilder.toString();
    }
}
