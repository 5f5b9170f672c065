/*
 * Holds child widgets in a list and attaches each child's view to this widget's own view, which
 * must be a ViewGroup. Searches by id, tag and content text first test this widget, then walk the
 * children in insertion order and return the first match found in any subtree, or null. The nested
 * Params class collects layout attributes from name/value string pairs through parseAttribute and
 * turns the size and margins into MarginLayoutParams via toLayoutParams.
 */
package com.bytedance.adsdk.ugeno.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.List;

public class GroupView<E extends ViewGroup> extends BaseWidget {

    /**
     * Children in the order they were added; only the addChild methods also attach the child's
     * view, so adding to this list directly attaches no view.
     */
    public List<BaseWidget<View>> children = new ArrayList<>();

    public GroupView(Context context) {
        this(context, null);
    }

    public GroupView(Context context, GroupView parent) {
        super(context, parent);
    }

    /**
     * Makes a fresh Params bound to this widget as parent; each call returns a new instance with
     * default values.
     */
    public Params initComponents() {
        return new Params(this);
    }

    @Override
    public BaseWidget findById(String id) {
        // A non-empty id matched by the base lookup returns this group itself, not the base
        // result; an empty id skips straight to the children.
        if (!TextUtils.isEmpty(id) && super.findById(id) != null) return this;
        BaseWidget<View> target = null;
        for (BaseWidget<View> widget : children) {
            if (widget != null) {
                // Children are searched through findWidgetById, so each child resolves the id by
                // its own rules; the loop stops at the first non-null result.
                target = widget.findWidgetById(id);
                if (target != null) return target;
            }
        }
        return null;
    }

    @Override
    public void render() {
        super.render();
    }

    public List<BaseWidget<View>> applyTransform() {
        // Returns the live children list, not a copy, so changes made by the caller alter this
        // group's children.
        return children;
    }

    public void addChild(BaseWidget widget) {
        // A null widget is ignored; a widget whose view is null is still recorded as a child, but
        // nothing is attached.
        if (widget == null) return;
        children.add(widget);
        View nestedView = widget.getView();
        // The child's view is appended after the existing child views.
        if (nestedView != null) ((ViewGroup) view).addView(nestedView);
    }

    public void addChild(BaseWidget widget, ViewGroup.LayoutParams params) {
        if (widget == null) return;
        children.add(widget);
        View nestedView = widget.getView();
        // Same as the one-argument form, except the given params are used for the attached view.
        if (nestedView != null) ((ViewGroup) view).addView(nestedView, params);
    }

    @Override
    public BaseWidget findByTag(String tag) {
        // The given tag is compared against this widget's id field, then each child is searched
        // with findByTag.
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, id)) return this;
        BaseWidget<View> target = null;
        for (BaseWidget<View> component : children) {
            if (component != null) {
                target = component.findByTag(tag);
                if (target != null) return target;
            }
        }
        return null;
    }

    @Override
    public BaseWidget findChildByContentText(String alt) {
        // Matches when alt equals this widget's contentText; an empty alt never matches here but
        // is still passed to each child.
        if (!TextUtils.isEmpty(alt) && TextUtils.equals(alt, contentText)) return this;
        BaseWidget<View> target = null;
        for (BaseWidget<View> component : children) {
            if (component != null) {
                target = component.findChildByContentText(alt);
                if (target != null) return target;
            }
        }
        return null;
    }

    /**
     * Raw layout attributes as floats, taken from DimensionParser or the ViewGroup size constants;
     * the boolean flags record which optional attributes were explicitly supplied.
     */
    public static class Params {
        /**
         * Defaults to WRAP_CONTENT (-2), held as a float so toLayoutParams can cast it back to the
         * same constant.
         */
        public float width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public float defaultMargin, leftMargin, rightMargin, topMargin, bottomMargin;

        public GroupView parent;
        public ViewGroup.LayoutParams layoutParams;

        public float weight;
        public boolean weightSet;

        /**
         * No set flags accompany minWidth and maxWidth, so 0 is both the default and an explicit
         * zero.
         */
        public float minWidth = 0;
        public float maxWidth = 0;

        public float aspectRatio;
        public boolean aspectSet;
        public float ratio;
        public boolean ratioSet;
        /**
         * Each margin flag lets toLayoutParams tell an explicit side margin from an unset one that
         * should fall back to defaultMargin.
         */
        public boolean leftMarginSet;
        public boolean rightMarginSet;
        public boolean topMarginSet;
        public boolean bottomMarginSet;
        public float minHeight;
        public boolean minHeightSet;
        public float maxHeight;
        public boolean maxHeightSet;

        public Params(GroupView parent) {
            this.parent = parent;
        }

        public String toString() {
            // Builds a debug string of the size, the five margin fields and layoutParams; weight,
            // ratios, min/max values and set flags are left out.
            return NativeStringDecoder.decodeString(new byte[]{}, 120) + width + NativeStringDecoder.decodeString(new byte[]{}, 102) + height
                    + StringDecodeKt.decodeString(new byte[]{}, 156) + defaultMargin + NativeStringDecoder.decodeString(new byte[]{}, 191) + leftMargin
                    + NativeStringDecoder.decodeString(new byte[]{}, 115) + rightMargin + NativeStringDecoder.decodeString(new byte[]{}, 9) + topMargin
                    + NativeStringDecoder.decodeString(new byte[]{}, 117) + bottomMargin + NativeStringDecoder.decodeString(new byte[]{}, 106) + layoutParams + '}';
        }

        public void parseAttribute(Context context, String k, String v) {
            // An empty or null name is ignored; a name matching none of the known attributes
            // leaves index at -1 and changes nothing.
            if (TextUtils.isEmpty(k)) return;
            // Match the attribute name by hash first, then confirm with equals
            int index = -1;
            switch (k.hashCode()) {
                case -1501175880:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 47))) {
                        index = 10;
                    }
                    break;
                case -1375815020:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 249))) {
                        index = 2;
                    }
                    break;
                case -1221029593:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 201))) {
                        index = 1;
                    }
                    break;
                case -1081309778:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 189))) {
                        index = 4;
                    }
                    break;
                case -1044792121:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 144))) {
                        index = 7;
                    }
                    break;
                case -806339567:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 206))) {
                        index = 9;
                    }
                    break;
                case -289173127:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 26))) {
                        index = 8;
                    }
                    break;
                case -133587431:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 151))) {
                        index = 3;
                    }
                    break;
                case 90130308:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 55))) {
                        index = 12;
                    }
                    break;
                case 113126854:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 200))) {
                        index = 0;
                    }
                    break;
                case 202355100:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 250))) {
                        index = 13;
                    }
                    break;
                case 713848971:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 148))) {
                        index = 11;
                    }
                    break;
                case 975087886:
                    if (k.equals(StringDecodeKt.decodeString(new byte[]{}, 128))) {
                        index = 6;
                    }
                    break;
                case 1970934485:
                    if (k.equals(NativeStringDecoder.decodeString(new byte[]{}, 186))) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            // Indices 0 and 1 set width and height, 2 and 3 the width limits, 4 to 8 the default
            // and side margins, 9 weight, 10 aspect ratio, 11 and 12 the height limits, 13 ratio.
            switch (index) {
                case 0:
                    // Two fixed keywords map to MATCH_PARENT and WRAP_CONTENT; any other value,
                    // including null, goes through DimensionParser.
                    if (TextUtils.equals(v, StringDecodeKt.decodeString(new byte[]{}, 230))) {
                        width = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(v, StringDecodeKt.decodeString(new byte[]{}, 87))) {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        width = DimensionParser.parse(context, v);
                    }
                    break;
                case 1:
                    if (TextUtils.equals(v, StringDecodeKt.decodeString(new byte[]{}, 185))) {
                        height = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (TextUtils.equals(v, StringDecodeKt.decodeString(new byte[]{}, 50))) {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    } else {
                        height = DimensionParser.parse(context, v);
                    }
                    break;
                case 2:
                    minWidth = DimensionParser.parse(context, v);
                    break;
                case 3:
                    maxWidth = DimensionParser.parse(context, v);
                    break;
                case 4:
                    // defaultMargin sets no flag; it applies to every side whose own margin flag
                    // is still false when toLayoutParams runs.
                    defaultMargin = DimensionParser.parse(context, v);
                    break;
                case 5:
                    leftMargin = DimensionParser.parse(context, v);
                    // Setting the flag with the value lets an explicit 0 margin override a
                    // non-zero defaultMargin.
                    leftMarginSet = true;
                    break;
                case 6:
                    rightMargin = DimensionParser.parse(context, v);
                    rightMarginSet = true;
                    break;
                case 7:
                    topMargin = DimensionParser.parse(context, v);
                    topMarginSet = true;
                    break;
                case 8:
                    bottomMargin = DimensionParser.parse(context, v);
                    bottomMarginSet = true;
                    break;
                case 9:
                    weight = DimensionParser.parse(context, v);
                    weightSet = true;
                    break;
                case 10:
                    aspectRatio = DimensionParser.parse(context, v);
                    aspectSet = true;
                    break;
                case 11:
                    minHeight = DimensionParser.parse(context, v);
                    minHeightSet = true;
                    break;
                case 12:
                    maxHeight = DimensionParser.parse(context, v);
                    maxHeightSet = true;
                    break;
                case 13:
                    ratio = DimensionParser.parse(context, v);
                    ratioSet = true;
                    break;
                default:
                    break;
            }
        }

        public ViewGroup.LayoutParams toLayoutParams() {
            // Float sizes are truncated to int, e.g. 120.9 becomes 120, while the constants -1 and
            // -2 survive the cast unchanged; only width, height and the margins are used here.
            ViewGroup.MarginLayoutParams lp =
                    new ViewGroup.MarginLayoutParams((int) width, (int) height);
            // Each side takes its own margin only if it was parsed, else defaultMargin: with
            // defaultMargin 8 and a parsed leftMargin 0, left is 0 and the other three sides are
            // 8.
            lp.leftMargin = (int) (leftMarginSet ? leftMargin : defaultMargin);
            lp.rightMargin = (int) (rightMarginSet ? rightMargin : defaultMargin);
            lp.topMargin = (int) (topMarginSet ? topMargin : defaultMargin);
            lp.bottomMargin = (int) (bottomMarginSet ? bottomMargin : defaultMargin);
            return lp;
        }
    }

}
