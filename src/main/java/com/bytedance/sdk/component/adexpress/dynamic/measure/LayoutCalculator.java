/*
 * Positions a tree of layout nodes. layout() runs a measure pass through the SizeCalculator and
 * builds a root LayoutBox at the given origin from the root's cached size. layoutNode() then walks
 * the child rows recursively, placing each child box inside its parent's padded content area by
 * the alignment strings in the node's ad model. Sizes are read back from the measurer's caches, so
 * layoutNode relies on the measure pass in layout() having filled them, and a missing cache entry
 * counts as zero size. Each placed box's position and size are written back into its LayoutNode
 * and the box is stored in the parent's rows. Children with unit count 1 or 2 are placed outside
 * the row flow by computeAlignedPosition or computeBoxPosition, and the latter reads the Bounds
 * given to setBounds.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutBox;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.dynamic.model.Point;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class LayoutCalculator {

    /**
     * Caps read by computeBoxPosition; a zero maxWidth or maxHeight means no cap, and the root's
     * measured size is used instead.
     */
    public static class Bounds {
        public float maxHeight;
        public float maxWidth;
        public float extent;
    }

    /**
     * Root node of the last layout, kept between calls so layout(null, ...) reuses it;
     * computeBoxPosition measures against its cached size.
     */
    private LayoutNode element;
    public LayoutBox root;
    /**
     * Set only through setBounds and dereferenced in computeBoxPosition, so it has to be set
     * before laying out any child whose unit count is 2.
     */
    private Bounds bounds;
    public SizeCalculator measurer;

    public LayoutCalculator(double densityDpi, int screenWidth, double density, String downloadMode, RenderRequest request) {
        measurer = new SizeCalculator(densityDpi, screenWidth, density, downloadMode, request);
    }

    public void setBounds(Bounds bounds) {
        this.bounds = bounds;
    }

    /**
     * Drops the measurer's cached sizes; layout() also clears them itself before measuring, so
     * this is only needed between passes done outside layout().
     */
    public void reset() {
        measurer.clearCaches();
    }

    /**
     * rootElement may be null only after an earlier call has stored an element, since node is used
     * without a null check.
     */
    public void layout(LayoutNode rootElement, float originX, float originY) {
        if (rootElement != null) {
            element = rootElement;
        }

        LayoutNode node = element;

        // getOffsetX and getMarginBottom are read as the available width and height; the same
        // fields are overwritten below with the computed size, so a repeated layout of the same
        // element starts from the last result.
        float width = node.getOffsetX();
        float height = node.getMarginBottom();

        float wStr = height;

        // When the ad model's banner zone equals a decoded constant, measuring is limited to the
        // node's height; otherwise 65536 is passed, so the measure pass is not held to the node's
        // height.
        float hStr = TextUtils.equals(node.getStyle().getAdModel().getBannerZone(), StringDecodeKt.decodeString(new byte[] {}, 152)) ? wStr : 65536.0F;

        // Caches are cleared first so sizes from an earlier tree or an earlier pass cannot be
        // picked up for this one.
        measurer.clearCaches();
        measurer.measure(node, width, hStr);

        // Size cached for the root element by the measure pass
        SizeCalculator.MeasuredSize metrics = measurer.getCachedItem(node);

        LayoutBox rootBox = new LayoutBox();

        rootBox.posX = originX;
        rootBox.posY = originY;
        // Without a cached root size the input size is kept; for example, a node with offsetX 320
        // and marginBottom 480 and no cache entry gives a 320 by 480 root box.
        rootBox.width = (metrics != null) ? metrics.width : width;
        rootBox.height = (metrics != null) ? metrics.height : wStr;
        // The root id is a decoded constant; every descendant id is built from it.
        rootBox.id = NativeStringDecoder.decodeString(new byte[] {}, 4);
        rootBox.maxHeight = 1280.0f;
        rootBox.node = node;

        // The computed box is written back into the node with a fixed mapping: posX through
        // setHeight, posY through setWidth, width through setOffsetX and height through
        // setMarginBottom. The child loop in layoutNode uses the same mapping.
        node.setHeight(rootBox.posX);
        rootBox.node.setWidth(rootBox.posY);
        rootBox.node.setOffsetX(rootBox.width);
        rootBox.node.setMarginBottom(rootBox.height);

        // The root is laid out with maxHeight 0, which becomes lastY for its direct children
        // unless the root's name matches a decoded constant.
        root = layoutNode(rootBox, 0);
        applyLayoutTree(root);
    }

    /**
     * Walks every box depth-first through its rows, skipping null or empty row lists and reading
     * each node's style type.
     */
    private void applyLayoutTree(LayoutBox box) {
        if (box == null) {
            return;
        }
        box.node.getStyle().getType();
        List<List<LayoutBox>> columns = box.rows;
        if (columns != null && columns.size() > 0) {
            for (List<LayoutBox> column : columns) {
                if (column != null && column.size() > 0) {
                    for (LayoutBox item : column) {
                        applyLayoutTree(item);
                    }
                }
            }
        }

    }

    /**
     * Places the children of box.node row by row and recurses into each child, returning the same
     * box with its rows filled. The maxHeight argument is only passed on: each child receives it
     * as lastY, except that children of a node whose name matches a decoded constant receive their
     * row number i + 1.
     */
    public LayoutBox layoutNode(LayoutBox box, float maxHeight) {
        LayoutNode node = box.node;

        if (node != null) {

            node.trimEmptyRows();
            List<List<LayoutNode>> rows = node.getChildRows();

            if (rows != null && rows.size() > 0) {
                DynamicAdModel style = node.getStyle().getAdModel();

                // Padding and gap come from this node's ad model; the gap is subtracted twice from
                // each content dimension.
                float paddingTop = style.getVolume();
                float paddingRight = style.getElevation();
                float paddingBottom = style.getXOffset();
                float paddingLeft = style.getUnitScale();
                float gap = style.getScale();
                String alignment = style.getKeyword();
                String verticalAlignment = style.getJumpTarget();

                float contentLeft = box.posX + paddingLeft;
                float contentTop = box.posY + paddingTop;
                // For example, width 300, left and right padding 10 each and gap 5 give a content
                // width of 300 - 10 - 10 - 10 = 270.
                float contentWidth = box.width - paddingLeft - paddingRight - gap * 2;
                float contentHeight = box.height - paddingTop - paddingBottom - gap * 2;

                // start is one moving cursor shared by every row and flow child of this box; a
                // child copies its coordinates from it before the cursor moves on.
                Point start = new Point(contentLeft, contentTop);
                // Created on first use and kept if already present, so slots filled for earlier
                // rows stay in place.
                if (box.rows == null) {
                    box.rows = new ArrayList<>();
                }

                // Total height of all rows from the row-level cache; rows without a cache entry
                // add nothing.
                float contentSize = 0;
                for (List<LayoutNode> row : rows) {
                    SizeCalculator.MeasuredSize size = measurer.getCachedList(row);
                    if (size != null) {
                        contentSize += size.height;
                    }
                }
                float yOffset = 0;
                float ySpacing = 0;
                // Free vertical space is shared out only when the rows fit. For example, with
                // content height 270 and rows totalling 170, the first decoded mode gives yOffset
                // 50, the second gives 100, the third puts normalizeSpacing(100 / (rows + 1))
                // before and between rows, and the fourth puts normalizeSpacing(100 / (rows - 1))
                // only between rows when there are at least two. Any other value leaves the rows
                // at the top with no extra gap.
                if (contentSize < contentHeight) {
                    if (TextUtils.equals(verticalAlignment, StringDecodeKt.decodeString(new byte[] {}, 17))) {
                        yOffset = (contentHeight - contentSize) / 2;
                    } else if (TextUtils.equals(verticalAlignment, NativeStringDecoder.decodeString(new byte[] {}, 109))) {
                        yOffset = contentHeight - contentSize;
                    } else if (TextUtils.equals(verticalAlignment, NativeStringDecoder.decodeString(new byte[] {}, 152))) {
                        ySpacing = WeightDistributor.normalizeSpacing(((contentHeight - contentSize) / (rows.size() + 1)));
                        yOffset = ySpacing;
                    } else if (TextUtils.equals(verticalAlignment, NativeStringDecoder.decodeString(new byte[] {}, 48))) {
                        if (rows.size() > 1) {
                            ySpacing = WeightDistributor.normalizeSpacing(((contentHeight - contentSize) / (rows.size() - 1)));
                        }
                    }
                }

                start.y += yOffset;

                for (int i = 0; i < rows.size(); i++) {
                    List<LayoutNode> row = rows.get(i);

                    // Child boxes of row i are stored in slot i + 1
                    if ((i + 1) >= box.rows.size()) {
                        // Pads box.rows so index i + 1 exists; slot 0 receives no boxes here. For
                        // example, with an empty rows list and i = 0, k is 1 and two lists are
                        // added, giving slots 0 and 1.
                        int k = (i + 1) - box.rows.size();
                        for (int j = 0; j < k + 1; j++) {
                            box.rows.add(new ArrayList<LayoutBox>());
                        }
                    }

                    // Width of the row's flow children only: children whose referrer matches a
                    // decoded constant, or whose unit count is 1 or 2, are left out.
                    float rowContentSize = 0;
                    for (LayoutNode n : row) {
                        DynamicAdModel s = n.getStyle().getAdModel();
                        String position = s.getReferrer();
                        int type = s.getUnitCount();
                        if (TextUtils.equals(position, StringDecodeKt.decodeString(new byte[] {}, 133))) {

                        } else if (type == 1 || type == 2) {

                        } else {
                            SizeCalculator.MeasuredSize size = measurer.getCachedItem(n);
                            if (size != null) {
                                rowContentSize += size.width;
                            }
                        }
                    }

                    // Floored at 0; for example, content width 270 with flow widths of 200 gives
                    // 70, and widths of 300 give 0 rather than -30. Each child in the row stores
                    // this value as its maxHeight.
                    float remainWidth = Math.max(contentWidth - rowContentSize, 0);

                    // Unlike rowContentSize, this sum leaves out only unit counts 1 and 2, so a
                    // child excluded above by its referrer still counts here; this sum drives
                    // horizontal alignment.
                    float itemContentSize = 0;
                    for (LayoutNode n : row) {
                        DynamicAdModel s = n.getStyle().getAdModel();
                        if (s.getUnitCount() == 1 || s.getUnitCount() == 2) {
                        } else {
                            SizeCalculator.MeasuredSize wh = measurer.getCachedItem(n);
                            if (wh != null) {
                                itemContentSize += wh.width;
                            }
                        }
                    }

                    float xOffset = 0;
                    float betweenSpacing = 0;

                    // Free horizontal space W - s is shared like the vertical case: the four
                    // decoded alignment modes give xOffset (W - s) / 2, xOffset W - s, normalized
                    // (W - s) / (n + 1) as both lead and gap, or normalized (W - s) / (n - 1) as
                    // gap only when the row has more than one child. Here n counts every child in
                    // the row, including those with unit count 1 or 2.
                    if (itemContentSize < contentWidth) {
                        if (TextUtils.equals(alignment, StringDecodeKt.decodeString(new byte[] {}, 235))) {
                            xOffset = (contentWidth - itemContentSize) / 2;
                        } else if (TextUtils.equals(alignment, StringDecodeKt.decodeString(new byte[] {}, 214))) {
                            xOffset = contentWidth - itemContentSize;
                        } else if (TextUtils.equals(alignment, NativeStringDecoder.decodeString(new byte[] {}, 129))) {
                            betweenSpacing = WeightDistributor.normalizeSpacing(((contentWidth - itemContentSize) / (row.size() + 1)));
                            xOffset = betweenSpacing;
                        } else if (TextUtils.equals(alignment, StringDecodeKt.decodeString(new byte[] {}, 128))) {
                            if (row.size() > 1) {
                                betweenSpacing = WeightDistributor.normalizeSpacing(((contentWidth - itemContentSize) / (row.size() - 1)));
                            }
                        }
                    }

                    start.x += xOffset;

                    // Row height is the tallest cached height among flow children; unit counts 1
                    // and 2 count as 0, so children placed outside the flow do not stretch the
                    // row.
                    final float[] rowHeight = {0};
                    for (LayoutNode icon : row) {
                        float h = 0;
                        SizeCalculator.MeasuredSize size = measurer.getCachedItem(icon);
                        if (size != null) {
                            h = size.height;
                        }

                        DynamicAdModel s = icon.getStyle().getAdModel();
                        if (s.getUnitCount() == 1 || s.getUnitCount() == 2) {
                            h = 0;
                        }
                        rowHeight[0] = Math.max(rowHeight[0], h);
                    }

                    for (LayoutNode icon : row) {
                        SizeCalculator.MeasuredSize size = measurer.getCachedItem(icon);
                        DynamicAdModel iconStyle = icon.getStyle().getAdModel();

                        // These four values are subtracted from the cached size to get the box
                        // size and added to the position, so the cached size is treated as
                        // including them.
                        float iconMarginTop = iconStyle.getYMargin();
                        float iconMarginRight = iconStyle.getZGroup();
                        float iconMarginBottom = iconStyle.getMinHeight();
                        float iconMarginLeft = iconStyle.getYRoute();

                        float itemWidth = size == null ? 0 : size.width;
                        float itemHeight = size == null ? 0 : size.height;

                        String iconName = node.getName();

                        // iconName is the parent node's name, so the choice of lastY is the same
                        // for every child of this box.
                        float lastY = maxHeight;
                        if (TextUtils.equals(iconName, NativeStringDecoder.decodeString(new byte[] {}, 173))) {
                            lastY = i + 1;
                        }

                        // Flow children take the shared cursor; unit count 1 is positioned against
                        // this box and unit count 2 against the root's cached size and the Bounds.
                        Point pos = start;

                        if (iconStyle.getUnitCount() == 1) {
                            pos = computeAlignedPosition(box, iconStyle, itemWidth - iconMarginRight - iconMarginLeft, itemHeight - iconMarginTop - iconMarginBottom);
                        }

                        if (iconStyle.getUnitCount() == 2) {
                            pos = computeBoxPosition(iconStyle, measurer.getCachedItem(element), new SizeCalculator.MeasuredSize(itemWidth - iconMarginRight - iconMarginLeft, itemHeight - iconMarginTop - iconMarginBottom));
                        }

                        // baseY lowers a child shorter than its row. base comes from the parent's
                        // ad model, not the child's. Two decoded values are matched by hash and
                        // then by equals: index 0 shifts by half the difference and index 1 by the
                        // full difference, so row height 40 and item height 30 give 5 or 10. Any
                        // other value, including the one excluded by the decoded check, keeps 0.
                        float baseY = 0;
                        String base = style.getImageBase();

                        if (rowHeight[0] > itemHeight && !TextUtils.equals(base, StringDecodeKt.decodeString(new byte[] {}, 246))) {
                            int hashCode = base.hashCode();
                            int alignIndex;
                            if (hashCode != -1364013995) {
                                if (hashCode == 1742952711 && base.equals(NativeStringDecoder.decodeString(new byte[] {}, 178))) {
                                    alignIndex = 1;
                                } else {
                                    alignIndex = -1;
                                }
                            } else if (base.equals(NativeStringDecoder.decodeString(new byte[] {}, 203))) {
                                alignIndex = 0;
                            } else {
                                alignIndex = -1;
                            }
                            if (alignIndex == 0) {
                                baseY = (rowHeight[0] - itemHeight) / 2;
                            } else if (alignIndex == 1) {
                                baseY = rowHeight[0] - itemHeight;
                            }
                        }

                        LayoutBox childBox = new LayoutBox();
                        childBox.posX = pos.x + iconMarginLeft;
                        childBox.posY = pos.y + iconMarginTop + baseY;
                        childBox.width = itemWidth - iconMarginRight - iconMarginLeft;
                        childBox.height =  itemHeight - iconMarginTop - iconMarginBottom;
                        // The child id is the parent id, a decoded separator and the child's name,
                        // so ids follow the path from the root.
                        childBox.id = box.id + NativeStringDecoder.decodeString(new byte[] {}, 64) + icon.getName();
                        childBox.parent = box;
                        childBox.node = icon;
                        // Receives remainWidth computed for this row, not a height.
                        childBox.maxHeight = remainWidth;
                        childBox.siblings = row;

                        icon.setHeight(childBox.posX);
                        childBox.node.setWidth(childBox.posY);
                        childBox.node.setOffsetX(childBox.width);
                        childBox.node.setMarginBottom(childBox.height);

                        // The child's own rows are laid out before the next sibling is placed; the
                        // returned box is the same childBox.
                        LayoutBox res = layoutNode(childBox, lastY);

                        box.rows.get(i + 1).add(res);

                        int k = iconStyle.getUnitCount();

                        // Only flow children advance the cursor, by their full cached width plus
                        // the between spacing, so margins are part of that step.
                        if (k == 1 || k == 2) {
                        } else {
                            start.x += itemWidth + betweenSpacing;
                        }
                    }

                    // The cursor returns to the content left edge and moves down by the row height
                    // plus the vertical gap; xOffset is applied again for each row.
                    start.x = contentLeft;
                    start.y += rowHeight[0] + ySpacing;
                }

            }
        }
        return box;
    }

    /**
     * Places a unit-count-1 child inside its parent box, starting from the parent's origin. When
     * align equals the first decoded constant, each axis is pinned to a start or end edge by its
     * flags, the left or top flag wins when both are set, and with neither flag the origin is
     * kept. Other decoded values send one or both axes through CommonUtils.normalizeValue with the
     * parent size, item size, 2 and origin; an unmatched value keeps the origin. Example: parent
     * posX 10, width 200, end margin 20, item width 50 with the right flag gives x = 10 + 200 - 20
     * - 50 = 140.
     */
    private Point computeAlignedPosition(LayoutBox parent, DynamicAdModel s, float itemWidth, float itemHeight) {
        float x = parent.posX;
        float y = parent.posY;

        float margin = s.getSortRank();

        float margin2 = s.getNodeId();

        float margin3 = s.getMaxBitrate();

        float margin4 = s.getJumpLevel();

        boolean left = s.isDebugEnabled();

        boolean right = s.isFullScreen();

        boolean top = s.isTouchable();

        boolean bottom = s.isYTouched();

        String align = s.getAppName();

        float w = parent.width;
        float h = parent.height;

        if (TextUtils.equals(align, StringDecodeKt.decodeString(new byte[] {}, 190))) {
            if (!left && !right) {
            } else if (left) {
                x = parent.posX + margin;
            } else {
                x = parent.posX + w - margin3 - itemWidth;
            }

            if (!top && !bottom) {
            } else if (top) {
                y = parent.posY + margin2;
            } else {
                y = parent.posY + h - margin4 - itemHeight;
            }
        } else {
            if (TextUtils.equals(align, StringDecodeKt.decodeString(new byte[] {}, 126))) {
                x = CommonUtils.normalizeValue(w, itemWidth, 2, parent.posX);
                if (!top && !bottom) {
                } else if (top) {
                    y = parent.posY + margin2;
                } else {
                    y = parent.posY + h - margin4 - itemHeight;
                }
            } else if (TextUtils.equals(align, StringDecodeKt.decodeString(new byte[] {}, 156))) {
                y = CommonUtils.normalizeValue(h, itemHeight, 2, parent.posY);
                if (!left && !right) {

                } else if (left) {
                    x = parent.posX + margin;
                } else {
                    x = parent.posX + w - margin3 - itemWidth;
                }
            } else if (TextUtils.equals(align, StringDecodeKt.decodeString(new byte[] {}, 160))) {
                x = CommonUtils.normalizeValue(w, itemWidth, 2, parent.posX);
                y = CommonUtils.normalizeValue(h, itemHeight, 2, parent.posY);
            }
        }

        return new Point(x, y);
    }

    /**
     * Places a unit-count-2 child against the root's cached size rather than a box origin. If the
     * first flag is set, x stays the raw getSortRank value; otherwise the second flag pins it to
     * the right edge and no flag gives 0. y works the same way with the third and fourth flags.
     */
    private Point computeBoxPosition(DynamicAdModel s, SizeCalculator.MeasuredSize parent, SizeCalculator.MeasuredSize me) {
        float x = s.getSortRank();

        float y = s.getNodeId();

        float margin = s.getMaxBitrate();

        float margin2 = s.getJumpLevel();

        boolean b = s.isDebugEnabled();

        boolean b1 = s.isFullScreen();

        boolean b2 = s.isTouchable();

        boolean b3 = s.isYTouched();

        if (!b) {
            if (b1) {
                // A non-zero bounds.maxWidth caps the parent width; for example, parent width 360,
                // cap 320, margin 16 and child width 100 give x = 320 - 16 - 100 = 204.
                float maxWidth = this.bounds.maxWidth != 0.0f ? Math.min(this.bounds.maxWidth, parent.width) : parent.width;
                x = (maxWidth - margin - me.width);
            } else {
                x = 0;
            }
        }

        if (!b2) {
            if (b3) {
                // A non-zero bounds.maxHeight replaces the parent height outright rather than
                // capping it.
                y = ((this.bounds.maxHeight == 0.0f ? parent.height : this.bounds.maxHeight) - margin2 - me.height);
            } else {
                y = 0;
            }
        }

        return new Point(x, y);
    }
}
