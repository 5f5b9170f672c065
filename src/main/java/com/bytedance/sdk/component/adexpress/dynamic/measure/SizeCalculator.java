/*
 * Estimates pixel sizes for a tree of layout nodes from the top down, imitating how containers
 * hand space to their children. measure and calculateItemSize walk containers row by row through
 * measureListCached and measureGroup, which split a row into unit-counted items and width-sharing
 * items, shrink and distribute width with WeightDistributor, then align heights. Leaf nodes go
 * through computeSize, which may ask clampedSize and measureCached for a content size from
 * TextSizeCalculator. Three name-keyed HashMaps memoise results and are shared by every method.
 * Whenever an allocation changes, the affected item or row and all its descendants are invalidated
 * before re-measuring.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.dynamic.model.ComponentTypes;
import com.bytedance.sdk.component.adexpress.dynamic.model.DynamicAdModel;
import com.bytedance.sdk.component.adexpress.dynamic.model.LayoutNode;
import com.bytedance.sdk.component.adexpress.render.RenderRequest;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自上而下计算布局大小，模拟容器的行为
 */
public class SizeCalculator {
    /**
     * Per-node sizes keyed by node name only, so an entry ignores the bounds it was measured with
     * until invalidateItem removes it.
     */
    public Map<String, MeasuredSize> itemCache = new HashMap<>();
    /**
     * Per-row sizes keyed by buildListKey, the joined child names; like itemCache, the key carries
     * no width or height.
     */
    public Map<String, MeasuredSize> listCache = new HashMap<>();
    /**
     * Content sizes from measureCached, keyed by node name plus width and height, so one node can
     * hold several entries; invalidation never touches this map, only clearCaches does.
     */
    public Map<String, MeasuredSize> sizeCache = new HashMap<>();

    /**
     * The screen density, view bounds, template id and renderer are stored only to be passed on to
     * TextSizeCalculator in createNativeSize.
     */
    private double viewHeight;
    private int viewWidth;
    private double density;
    private String templateId;
    private RenderRequest renderer;

    private double jitter = Math.random();


    public SizeCalculator(double density, int viewWidth, double viewHeight, String templateId, RenderRequest renderer) {
        this.density = density;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.templateId = templateId;
        this.renderer = renderer;
    }

    /**
     * Memoises measureWithParams per node and box, e.g. node "title" measured at 100×50 and then
     * at 100×40 yields two separate entries.
     */
    private MeasuredSize measureCached(LayoutNode item, float width, float height) {
        // 按节点名和宽高缓存
        String key = item.getName() + StringDecodeKt.decodeString(new byte[]{}, 91) + width
                + NativeStringDecoder.decodeString(new byte[]{}, 118) + height;
        if (sizeCache.containsKey(key)) {
            return sizeCache.get(key);
        }

        MeasuredSize size = measureWithParams(item, width, height);
        sizeCache.put(key, size);

        return size;
    }

    /**
     * Copies ad-model attributes into RenderParams and hands them with three flags to
     * createNativeSize; the available width travels as margin and the height argument is not read.
     */
    private MeasuredSize measureWithParams(LayoutNode item, float width, float height) {
        DynamicAdModel adModel = item.getStyle().getAdModel();
        float width_px = adModel.getBottomMargin();
        int gravity = adModel.getNavFlags();
        double alpha = adModel.getYNorm();
        int layoutType = adModel.getSwitchMode();
        boolean adaptive = adModel.isSkippable();
        boolean textPaintConfig = adModel.isLoop();

        int seqFrame = adModel.getSeqFrame();

        RenderParams params = new RenderParams();
        params.width = width_px;
        params.gravity = gravity;
        params.layoutType = layoutType;
        params.alpha = alpha;
        params.margin = width;
        return createNativeSize(item.getStyle().getTemplateName(), params, adaptive, textPaintConfig, seqFrame, item);
    }

    /**
     * 计算布局所需尺寸
     *
     * @param width  布局可用宽度
     * @param height 布局可用高度
     * @return 布局所需尺寸
     */
    public MeasuredSize measure(LayoutNode item, float width, float height) {
        // A null node yields null rather than an empty size, so callers that read .width, such as
        // measureGroup, need non-null rows.
        if (item == null) {
            return null;
        }
        MeasuredSize size = getCachedItem(item);
        // A cached 0×0 counts as a miss, so collapsed nodes are recomputed on every call, while
        // any other cached size is returned regardless of the new width and height.
        if (size == null || (size.width == 0 && size.height == 0)) {
            size = calculateItemSize(item, width, height);
            putCachedItem(item, size);
        }

        return size;
    }

    /**
     * Leaves go to computeSize; containers derive an inner box, measure each child row, combine
     * the row sizes, apply the width and height modes, then add the insets back and clamp to the
     * box. A non-positive box yields 0×0 without looking at the node.
     */
    public MeasuredSize calculateItemSize(LayoutNode item, float width, float height) {
        MeasuredSize size = new MeasuredSize();
        if (height <= 0 || width <= 0) {
            size.width = 0;
            size.height = 0;
            return size;
        }

        if (item.isLeaf()) {
            return computeSize(item, width, height);
        }

        // Judging by use, itemWidth is the preferred width, sidePadding the preferred height or an
        // aspect ratio, and topPadding and bottomPadding the horizontal and vertical insets.
        float itemWidth = item.getOffsetX();
        float sidePadding = item.getMarginBottom();
        float topPadding = item.getOuterHeight();
        float bottomPadding = item.getOuterWidth();

        DynamicAdModel style = item.getStyle().getAdModel();
        String widthMode = style.getReferrer();
        String heightMode = style.getBannerZone();

        // thisHeight 为子布局可用宽度，thisWidth 为子布局可用高度
        float thisHeight;
        // Two width modes take the whole available width; otherwise the preferred width is capped
        // by it. Example: preferred 200, available 150, topPadding 10 gives an inner width of 140.
        if (TextUtils.equals(widthMode, NativeStringDecoder.decodeString(new byte[]{}, 165))
                || TextUtils.equals(widthMode, StringDecodeKt.decodeString(new byte[]{}, 223))) {
            thisHeight = width;
        } else {
            thisHeight = Math.min(itemWidth, width);
        }
        thisHeight -= topPadding;

        float thisWidth;
        // This height mode treats sidePadding as a width/height ratio and, if the result
        // overflows, recomputes the width from the box height. Example: inner width 300, ratio
        // 1.5, bottomPadding 20 gives 220; with height 180 the inner width becomes
        // round(160×1.5)=240 and the height 180.
        if (TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 179))) {
            thisWidth = Math.round(thisHeight / sidePadding) + bottomPadding;

            if (thisWidth > height) {
                thisHeight = Math.round((height - bottomPadding) * sidePadding);
                thisWidth = height;
            }
        } else if (TextUtils.equals(heightMode, NativeStringDecoder.decodeString(new byte[]{}, 130))
                || TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 221))) {
            thisWidth = height;
        } else {
            thisWidth = Math.min(sidePadding, height);
        }
        thisWidth -= bottomPadding;

        List<List<LayoutNode>> complexSplit = item.getChildRows();

        float lineWidth = 0;
        float fillParentWidth = 0;
        float expandHeight = 0;

        // Rows containing a weighted child are only counted, since they take whatever width is
        // left; other rows set the content width to the widest of them. Heights are summed, except
        // for one node type where rows overlap and the tallest wins.
        for (List<LayoutNode> subItemList : complexSplit) {
            MeasuredSize measureSizeNode = measureListCached(subItemList, thisHeight, thisWidth);

            if (hasWeightedChild(subItemList)) {
                fillParentWidth++;
            } else {
                lineWidth = Math.max(lineWidth, measureSizeNode.width);
            }

            if (item.getStyle().getType().equals(StringDecodeKt.decodeString(new byte[]{}, 196))) {
                expandHeight = Math.max(expandHeight, measureSizeNode.height);
            } else {
                expandHeight += measureSizeNode.height;
            }
        }

        // In this width mode, a container whose rows are all weighted spans the full available
        // width; otherwise the rows are re-measured at the widest fixed row width so weighted
        // children can fill it. Other modes use the inner width.
        if (TextUtils.equals(widthMode, StringDecodeKt.decodeString(new byte[]{}, 4))) {
            if (fillParentWidth == complexSplit.size()) {
                lineWidth = width;
            } else {
                // 按实际行宽重新测量
                for (List<LayoutNode> listItem : complexSplit) {
                    // listCache keys ignore width, so without this removal measureListCached would
                    // return the size measured at the earlier width.
                    invalidateList(listItem);
                    measureListCached(listItem, lineWidth, thisWidth);
                }
            }
        } else {
            lineWidth = thisHeight;
        }

        // In this height mode, content that fits becomes the inner height; otherwise the rows are
        // redistributed at the current inner height.
        if (TextUtils.equals(heightMode, NativeStringDecoder.decodeString(new byte[]{}, 65))) {
            if (expandHeight <= height) {
                thisWidth = expandHeight;
            } else {
                adjustLists(complexSplit, lineWidth, thisWidth);
            }
        } else if (TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 188))
                || TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 108))) {
            if (thisWidth < expandHeight) {
                adjustLists(complexSplit, lineWidth, thisWidth);
            }
        }

        // Example: content width 140 plus topPadding 10 gives 150, then min(150, width) keeps the
        // result inside the box; the height is handled the same way.
        lineWidth += topPadding;
        thisWidth += bottomPadding;
        size.width = Math.min(lineWidth, width);
        size.height = Math.min(thisWidth, height);
        return size;
    }

    /**
     * 被限制后的尺寸（不超过限制尺寸）
     */
    public MeasuredSize clampedSize(LayoutNode item, float width, float height) {
        // Returns 0×0 when the node has no ad model; otherwise the cached content size is cut to
        // the box, e.g. 300×40 measured in a 250×60 box gives 250×40.
        MeasuredSize size = new MeasuredSize();
        DynamicAdModel style = item.getStyle().getAdModel();
        if (style == null) {
            return size;
        }

        MeasuredSize measured = measureCached(item, width, height);
        float measuredWidth = measured.width;
        float measuredHeight = measured.height;

        size.width = Math.min(measuredWidth, width);
        size.height = Math.min(measuredHeight, height);
        return size;
    }

    /**
     * 计算内容大小(或指定大小)
     */
    public MeasuredSize computeSize(LayoutNode item, float boxWidth, float boxHeight) {
        // A node with neither a template name nor a resource version, or a node of one particular
        // type, takes no space.
        if (TextUtils.isEmpty(item.getStyle().getTemplateName())
                && item.getStyle().getAdModel().getResourceVersion() == null) {
            return new MeasuredSize(0, 0);
        }

        if (TextUtils.equals(item.getStyle().getType(), StringDecodeKt.decodeString(new byte[]{}, 139))) {
            return new MeasuredSize(0, 0);
        }

        float itemWidth = item.getOffsetX();

        float sidePadding = item.getMarginBottom();

        DynamicAdModel style = item.getStyle().getAdModel();
        String widthMode = style.getReferrer();
        String heightMode = style.getBannerZone();

        float thisWidth = boxWidth;

        // verticalPadding and horizontalPadding are the content insets used in the ratio formulas
        // below; topPadding and bottomPadding are subtracted before content is measured.
        float verticalPadding = item.getVerticalMargin();
        float horizontalPadding = item.getContentWidth();
        float topPadding = item.getOuterHeight();
        float bottomPadding = item.getOuterWidth();

        float minPaddingLeft = topPadding;

        // sidePadding 可能被替换为按内容测得的高度
        if (TextUtils.equals(widthMode, NativeStringDecoder.decodeString(new byte[]{}, 31))) {
            thisWidth = Math.min(itemWidth, boxWidth);
            if (TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 100))) {
                // Content is measured inside the box minus the insets, then the vertical inset is
                // added back, so sidePadding ends up as a full outer height.
                MeasuredSize request = clampedSize(item, thisWidth - minPaddingLeft, boxHeight - bottomPadding);
                sidePadding = request.height + bottomPadding;
            }
        } else if (TextUtils.equals(widthMode, NativeStringDecoder.decodeString(new byte[]{}, 195))) {
            // The content-based width is the clamped content width plus the horizontal inset.
            MeasuredSize request = clampedSize(item, boxWidth - minPaddingLeft, boxHeight - bottomPadding);
            thisWidth = request.width + minPaddingLeft;
            if (TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 128))) {
                sidePadding = request.height + bottomPadding;
            }
        } else if (!TextUtils.equals(widthMode, StringDecodeKt.decodeString(new byte[]{}, 131))) {
            thisWidth = itemWidth;
        } else if (TextUtils.equals(heightMode, StringDecodeKt.decodeString(new byte[]{}, 124))) {
            MeasuredSize request = clampedSize(item, boxWidth - minPaddingLeft, boxHeight - bottomPadding);
            sidePadding = request.height + bottomPadding;
        }

        float thisHeight;
        // Example for the ratio mode: width 210, verticalPadding 10, ratio 2 and horizontalPadding
        // 4 give round(200/2)+4=104; if that exceeds boxHeight, the width is derived back from the
        // box height instead.
        if (TextUtils.equals(heightMode, NativeStringDecoder.decodeString(new byte[]{}, 167))) {
            thisHeight = Math.round((thisWidth - verticalPadding) / sidePadding) + horizontalPadding;
            if (thisHeight > boxHeight) {
                thisWidth = Math.round((boxHeight - horizontalPadding) * sidePadding) + verticalPadding;
                thisHeight = boxHeight;
            }
        } else if (TextUtils.equals(heightMode, NativeStringDecoder.decodeString(new byte[]{}, 139))) {
            thisHeight = Math.min(sidePadding + horizontalPadding, boxHeight);
        } else if (TextUtils.equals(heightMode, NativeStringDecoder.decodeString(new byte[]{}, 6))) {
            thisHeight = boxHeight;
        } else {
            // This fallback uses sidePadding as is and, unlike the other branches, does not cap it
            // against boxHeight.
            thisHeight = sidePadding;
        }

        MeasuredSize size = new MeasuredSize();
        size.width = thisWidth;
        size.height = thisHeight;
        return size;
    }

    /**
     * 计算一组Item的所需布局尺寸
     *
     * @param itemList     Item列表
     * @param parentWidth  父控件宽度
     * @param parentHeight 父控件高度
     */
    private MeasuredSize measureGroup(List<LayoutNode> itemList, float parentWidth, float parentHeight) {
        String listKey = buildListKey(itemList);
        MeasuredSize size = new MeasuredSize();

        List<LayoutNode> fixedWidthItems = new ArrayList<>();
        List<LayoutNode> fillParentItems = new ArrayList<>();
        for (LayoutNode itemInList : itemList) {
            DynamicAdModel style = itemInList.getStyle().getAdModel();
            if (style.getUnitCount() == 1
                    || style.getUnitCount() == 2) {
                fixedWidthItems.add(itemInList);
            }

            if (style.getUnitCount() != 1
                    && style.getUnitCount() != 2) {
                fillParentItems.add(itemInList);
            }
        }

        for (LayoutNode item : fixedWidthItems) {
            measure(item, parentWidth, parentHeight);
        }

        if (fillParentItems.size() <= 0) {
            return size;
        }

        // A local list, separate from the field of the same name, holding each flexible item's
        // natural width by index.
        List<Float> sizeCache = new ArrayList<>();
        for (LayoutNode item : fillParentItems) {
            float last = measure(item, parentWidth, parentHeight).width;
            sizeCache.add(last);
        }

        List<Allocation> allocationList = new ArrayList<>();

        for (int i = 0; i < fillParentItems.size(); i++) {

            LayoutNode item = fillParentItems.get(i);

            DynamicAdModel style = item.getStyle().getAdModel();

            String widthMode = style.getReferrer();
            float webWith = item.getOffsetX();
            // A consuming item asks for its preferred width and remembers its natural width as
            // basis. Containers in the second mode consume only when one of their child rows holds
            // a weighted child.
            boolean consumeRemaining = TextUtils.equals(widthMode, NativeStringDecoder.decodeString(new byte[]{}, 148));

            if (TextUtils.equals(widthMode, NativeStringDecoder.decodeString(new byte[]{}, 193))) {
                consumeRemaining = false;
                List<List<LayoutNode>> nestedList = item.getChildRows();
                if (nestedList != null && nestedList.size() > 0) {
                    for (List<LayoutNode> sub : nestedList) {
                        if (hasWeightedChild(sub)) {
                            consumeRemaining = true;
                            break;
                        }
                    }
                }
            }

            Allocation allocation = new Allocation();
            allocation.size = consumeRemaining ? webWith : sizeCache.get(i);
            allocation.fixed = !consumeRemaining;
            allocation.basis = consumeRemaining ? sizeCache.get(i) : 0;
            allocationList.add(allocation);
        }

        // 总宽度超出时先压缩
        shrinkAllocations(allocationList, parentWidth, fillParentItems);
        // The indexing below assumes the returned list matches fillParentItems in length and
        // order.
        allocationList = WeightDistributor.distribute(parentWidth, allocationList);

        float sumWidth = 0;
        for (int i = 0; i < fillParentItems.size(); i++) {
            sumWidth += allocationList.get(i).size;
            // An item whose allocated width differs from its natural width is invalidated, so the
            // next measure call recomputes it instead of returning the name-keyed cached size.
            if (sizeCache.get(i) != allocationList.get(i).size) {
                LayoutNode item = fillParentItems.get(i);
                invalidateItem(item);
            }
        }

        float fittedHeight = 0;
        int goneCount = 0;
        boolean allGone = false;
        // allGone ends true only when every flexible item is gone; the row then takes the parent
        // height.
        for (LayoutNode item : fillParentItems) {
            goneCount++;
            if (isGone(item)) {
                if (goneCount == fillParentItems.size()) {
                    allGone = true;
                }
                continue;
            }

            allGone = false;
            break;
        }

        if (allGone) {
            fittedHeight = parentHeight;
        }

        List<MeasuredSize> heightCache = new ArrayList<>();

        // The second pass measures at the allocated widths; the row height is the tallest visible
        // item, and gone items do not raise it.
        for (int i = 0; i < fillParentItems.size(); i++) {
            LayoutNode item = fillParentItems.get(i);
            MeasuredSize size1 = measure(item, allocationList.get(i).size, parentHeight);

            if (!isGone(item)) {
                fittedHeight = Math.max(fittedHeight, size1.height);
            }

            heightCache.add(size1);
        }

        List<Float> heightCache2 = new ArrayList<>();
        for (MeasuredSize measuredMeasuredSize : heightCache) {
            heightCache2.add(measuredMeasuredSize.height);
        }

        // 隐藏项按行高重新测量
        if (!allGone) {
            // A gone item whose height differs from the row height is re-measured at exactly that
            // height; when all are gone there is no row height to match.
            for (int i = 0; i < fillParentItems.size(); i++) {
                LayoutNode item = fillParentItems.get(i);
                if (!isGone(item)
                        || heightCache2.get(i) == fittedHeight) {
                    continue;
                }

                invalidateItem(item);
                measure(item, allocationList.get(i).size, fittedHeight);
            }
        }

        // The width sums every allocation, including those of gone items.
        size.width = sumWidth;
        size.height = fittedHeight;

        return size;
    }

    /**
     * Overflow of the fixed entries is removed only from fixed text items, in equal parts rounded
     * up to three decimals. Example: fixed text 120 and 80 plus non-text 60 in width 230 gives a
     * diff of 30, and each text item loses 15; a diff of 10 over 3 items takes 3.334 each.
     */
    private void shrinkAllocations(List<Allocation> allocationList, float parentWidth, List<LayoutNode> items) {
        float sumExpected = 0;
        int sizedCount = 0;

        for (Allocation allocation : allocationList) {
            if (allocation.fixed) {
                sumExpected += allocation.size;
            }
        }

        if (sumExpected > parentWidth) {
            float diff = sumExpected - parentWidth;

            for (int i = 0; i < items.size(); i++) {
                if (allocationList.get(i).fixed
                        && items.get(i).isTextLayout()) {
                    sizedCount++;
                }
            }

            // With no fixed text items the allocations stay as they are, even when they overflow.
            if (sizedCount > 0) {
                float decreasePerEach = (float) (Math.ceil((diff / sizedCount) * 1000) / 1000);
                for (int i = 0; i < items.size(); i++) {
                    Allocation allocation = allocationList.get(i);
                    if (allocation.fixed
                            && items.get(i).isTextLayout()) {
                        allocation.size -= decreasePerEach;
                    }
                }
            }
        }
    }

    /**
     * True at once if any item has the weighted width mode; otherwise looks into the child rows of
     * items in a second width mode, applying this same test to each row.
     */
    private boolean hasWeightedChild(List<LayoutNode> subItemList) {
        boolean hasWeightChild = false;

        for (LayoutNode item : subItemList) {
            if (TextUtils.equals(item.getStyle().getAdModel().getReferrer(),
                    StringDecodeKt.decodeString(new byte[]{}, 145))) {
                return true;
            }
        }

        for (LayoutNode item : subItemList) {
            if (TextUtils.equals(item.getStyle().getAdModel().getReferrer(),
                    StringDecodeKt.decodeString(new byte[]{}, 99))) {
                List<List<LayoutNode>> complexSplit = item.getChildRows();

                if (complexSplit != null) {
                    int complexPartCount = 0;
                    for (List<LayoutNode> subList : complexSplit) {
                        complexPartCount++;
                        if (!hasWeightedChild(subList)) {
                            hasWeightChild = false;
                            break;
                        }

                        if (complexPartCount == subList.size()) {
                            hasWeightChild = true;
                        }
                    }
                }
            }
        }

        return hasWeightChild;
    }

    /**
     * One entry handed to WeightDistributor: size is the requested or allocated length, fixed
     * marks entries that keep it, and basis is the natural size of flexible entries.
     */
    public static class Allocation implements Cloneable {
        public float size;
        public boolean fixed;
        public float basis;

        /**
         * Shallow copy through Object.clone; the null path runs only if super.clone throws, which
         * implementing Cloneable rules out.
         */
        @Override
        public Object clone() {
            Allocation subList;
            try {
                subList = (Allocation) super.clone();
            } catch (CloneNotSupportedException e) {
                LogUtils.printException(e);
                subList = null;
            }
            return subList;
        }
    }

    /**
     * A node counts as gone when it has one particular height mode, or when it is a pending
     * container; isGone and isPending call each other down the child rows.
     */
    private boolean isGone(LayoutNode item) {
        if (item == null) {
            return false;
        }

        if (TextUtils.equals(item.getStyle().getAdModel().getBannerZone(),
                StringDecodeKt.decodeString(new byte[]{}, 115))) {
            return true;
        }

        return isPending(item);
    }

    /**
     * 按宽高计算一组子布局大小
     */
    private MeasuredSize measureListCached(List<LayoutNode> itemList, float width, float height) {
        MeasuredSize size = getCachedList(itemList);
        if (size == null || (size.width == 0 && size.height == 0)) {
            size = measureGroup(itemList, width, height);
            putCachedList(itemList, size);
        }

        return size;
    }

    /**
     * Two nodes sharing a name also share cache entries.
     */
    private String getItemKey(LayoutNode item) {
        return item.getName();
    }


    /**
     * Joins the child names in row order with a separator between them but not after the last one,
     * so the same names in another order give another key.
     */
    private String buildListKey(List<LayoutNode> itemList) {
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < itemList.size(); i++) {
            LayoutNode item = itemList.get(i);
            String key = item.getName();
            if (i < itemList.size() - 1) {
                stringBuilder.append(key);
                stringBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 194));
            } else {
                stringBuilder.append(key);
            }
        }

        String key = stringBuilder.toString();

        return key;
    }

    /**
     * True when some item has one height mode or, if matchOther is set, also another height mode
     * or a particular width/height mode pair on component type id 7; failing that, true when any
     * item is a pending container.
     */
    private boolean containsExpandable(List<LayoutNode> list, boolean matchOther) {
        boolean ret = false;

        for (LayoutNode item : list) {
            DynamicAdModel style = item.getStyle().getAdModel();
            String layoutType = style.getBannerZone();

            if (TextUtils.equals(layoutType, StringDecodeKt.decodeString(new byte[]{}, 44))
                    || (matchOther && (
                    (TextUtils.equals(style.getReferrer(), StringDecodeKt.decodeString(new byte[]{}, 166))
                            && TextUtils.equals(style.getBannerZone(), StringDecodeKt.decodeString(new byte[]{}, 179))
                            && ComponentTypes.typeIds.get(item.getStyle().getType()) == 7)
                            || TextUtils.equals(layoutType, NativeStringDecoder.decodeString(new byte[]{}, 78))))) {

                ret = true;
                break;
            }
        }

        if (ret) {
            return true;
        }

        for (LayoutNode item : list) {
            if (isPending(item)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Leaves and containers without this height mode are never pending. A single row is pending
     * when every child in it is gone, which an empty row also satisfies; several rows are pending
     * when any row contains an expandable item under the wider test.
     */
    private boolean isPending(LayoutNode item) {
        if (item.isLeaf()) {
            return false;
        }

        if (!TextUtils.equals(item.getStyle().getAdModel().getBannerZone(),
                NativeStringDecoder.decodeString(new byte[]{}, 93))) {
            return false;
        }

        List<List<LayoutNode>> complexSplit = item.getChildRows();
        if (complexSplit == null || complexSplit.size() <= 0) {
            return false;
        } else if (complexSplit.size() == 1) {
            for (LayoutNode child : complexSplit.get(0)) {
                if (!isGone(child)) {
                    return false;
                }
            }
            return true;
        } else {
            for (List<LayoutNode> list : complexSplit) {
                if (containsExpandable(list, true)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 按给定高度重新分配各行，并重新测量分配结果发生变化的行
     */
    private void adjustLists(List<List<LayoutNode>> itemList, float width, float height) {
        if (itemList == null || itemList.size() <= 0) {
            return;
        }

        boolean listHasFillPar = false;
        for (List<LayoutNode> list : itemList) {
            boolean expandable = containsExpandable(list, false);
            if (expandable) {
                listHasFillPar = true;
            }
        }

        List<Allocation> policyList = new ArrayList<>();

        for (List<LayoutNode> subItemList : itemList) {
            Allocation allocation = new Allocation();
            boolean forceMaxHeight = containsExpandable(subItemList, !listHasFillPar);

            MeasuredSize size = measureListCached(subItemList, width, height);
            if (forceMaxHeight) {
                allocation.size = 1;
            } else {
                allocation.size = size.height;
            }
            allocation.fixed = !forceMaxHeight;
            policyList.add(allocation);
        }


        List<Allocation> allocationList = WeightDistributor.distribute(height, policyList);

        for (int i = 0; i < itemList.size(); i++) {
            if (policyList.get(i).size != allocationList.get(i).size) {
                List<LayoutNode> subItemList = itemList.get(i);
                invalidateList(subItemList);
                measureListCached(subItemList, width, allocationList.get(i).size);
            }
        }
    }

    /**
     * Removes the node's entry and, through invalidateList, those of every descendant row and
     * node; sizeCache is left alone because its keys already include the bounds.
     */
    private void invalidateItem(LayoutNode item) {
        String key = getItemKey(item);
        itemCache.remove(key);

        List<List<LayoutNode>> complex = item.getChildRows();
        if (complex != null && complex.size() > 0) {
            for (List<LayoutNode> subItemList : complex) {
                invalidateList(subItemList);
            }
        }
    }

    private void invalidateList(List<LayoutNode> subItemList) {
        if (subItemList != null && subItemList.size() > 0) {
            String key = buildListKey(subItemList);
            listCache.remove(key);
            for (LayoutNode item : subItemList) {
                invalidateItem(item);
            }
        }
    }

    /**
     * Resets all three maps, for example before measuring again with new bounds, since two of the
     * maps ignore bounds in their keys.
     */
    public void clearCaches() {
        sizeCache.clear();
        itemCache.clear();
        listCache.clear();
    }

    public MeasuredSize getCachedItem(LayoutNode item) {
        String key = getItemKey(item);
        return itemCache.get(key);
    }

    public MeasuredSize getCachedList(List<LayoutNode> itemList) {
        String key = buildListKey(itemList);
        return listCache.get(key);
    }


    private void putCachedItem(LayoutNode item, MeasuredSize size) {
        String key = getItemKey(item);
        itemCache.put(key, size);
    }


    private void putCachedList(List<LayoutNode> itemList, MeasuredSize size) {
        String key = buildListKey(itemList);
        listCache.put(key, size);
    }

    /**
     * Serialises the params to a JSON string and passes it on with the template name, node type,
     * the three flags from measureWithParams and the stored view metrics.
     */
    private MeasuredSize createNativeSize(String name, RenderParams args, boolean style, boolean asset, int pos, LayoutNode item) {
        JSONObject param = RenderParams.toJson(args);

        MeasuredSize size =
                TextSizeCalculator.computeSize(name, item.getStyle().getType(), param.toString(), style, asset, pos,
                        item, density, viewWidth, viewHeight, templateId, renderer);

        return size;
    }


    /**
     * Values sent to the text measurer: width carries the model's bottom margin and margin carries
     * the available width.
     */
    public static class RenderParams {

        public float width;
        public int gravity;
        public double alpha;
        public float margin;
        public int layoutType;


        /**
         * JSONObject.put rejects NaN and infinite numbers; the exception is only logged, so the
         * keys after the failing one are missing from the returned object.
         */
        public static JSONObject toJson(RenderParams args) {
            JSONObject object = new JSONObject();
            try {
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 49), args.width);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 224), args.gravity);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 39), args.alpha);
                object.put(NativeStringDecoder.decodeString(new byte[]{}, 193), args.margin);
                object.put(StringDecodeKt.decodeString(new byte[]{}, 176), args.layoutType);

            } catch (JSONException e) {
                LogUtils.printException(e);
            }

            return object;
        }
    }


    /**
     * A mutable width/height pair, 0×0 by default; the instances are the ones stored in the
     * caches, so changing a returned size also changes the cached entry.
     */
    public static class MeasuredSize {
        public float width;
        public float height;

        /**
         * 测量出来的宽高尺寸
         */
        public MeasuredSize(float width, float height) {
            this.width = width;
            this.height = height;
        }

        public MeasuredSize() {
        }

        @Override
        public String toString() {
            // Prints width and height between constant strings, closing with a brace.
            return NativeStringDecoder.decodeString(new byte[]{}, 149) + width + StringDecodeKt.decodeString(new byte[]{}, 17)
                    + height + '}';
        }
    }

}
