/*
 * Reads values stored on a View under two fixed tag keys to classify touch settings. Key
 * 2097610707 holds a pair of a type string and a distance. isSwipeGesture checks a finished drag
 * against that pair. isClickTagInvalid is true when the distance is not positive and the type is
 * empty or one decoded value. getActionType maps style strings to small action codes. A wrong tag
 * type or a null value yields false rather than an exception.
 */
package com.bytedance.sdk.component.adexpress.dynamic.touch;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.bytedance.sdk.component.adexpress.dynamic.model.StyleAdapter;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * View 静态工具类：处理视图交互/手势/标记判断
 */
public class ViewGestureUtils {

    /**
     * 判断 View 的 Tag 中类型为空或为特定值，且距离不大于 0
     */
    public static boolean isClickTagInvalid(View view) {
        if (view == null) return false;
        try {
            // A tag of another type throws ClassCastException, and a null distance throws on
            // unboxing. Both are caught below and give false.
            Pair<CharSequence, Long> pair = (Pair<CharSequence, Long>) view.getTag(2097610707);
            if (pair == null) return false;

            // The double negation reduces to this: the type is empty or equals the decoded
            // constant.
            boolean clickTypeInvalid = !(!TextUtils.isEmpty(pair.first)
                    && !TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 131), pair.first));
            boolean operateDistanceInvalid = pair.second <= 0;
            return clickTypeInvalid && operateDistanceInvalid;

        } catch (Exception e) {
            e.getMessage();
        }
        return false;
    }

    /**
     * 根据占位符与宽度规格获取动作类型
     */
    public static int getActionType(StyleAdapter styleAdapter) {
        if (styleAdapter == null) return 0;

        String holder = styleAdapter.getPlaceholder();
        String widthSpec = styleAdapter.getWidthSpec();

        if (TextUtils.isEmpty(widthSpec) || TextUtils.isEmpty(holder)) {
            return 0;
        }

        // Both strings must be non-empty and widthSpec must match one decoded value before holder
        // is compared. Three holder values then map to 2, 3 and 1, and anything else maps to 0.
        if (!widthSpec.equals(NativeStringDecoder.decodeString(new byte[]{}, 212))) {
            return 0;
        }

        if (holder.equals(NativeStringDecoder.decodeString(new byte[]{}, 17))) {
            return 2;
        }
        if (holder.equals(StringDecodeKt.decodeString(new byte[]{}, 119))) {
            return 3;
        }
        if (holder.equals(StringDecodeKt.decodeString(new byte[]{}, 125))) {
            return 1;
        }
        return 0;
    }

    /**
     * 检测 Tag 标记是否为 1
     */
    public static boolean isTagFlagSet(View view) {
        if (view == null) return false;
        try {
            // A non-Integer tag throws ClassCastException and gives false. Only the exact value 1
            // counts.
            Integer tag = (Integer) view.getTag(2097610708);
            return tag != null && tag == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 滑动手势逻辑核心判断（5种类型）
     */
    public static boolean isSwipeGesture(View view, float downX, float downY, float x, float y) {
        if (view == null) return false;

        try {
            Pair<String, Long> pair = (Pair<String, Long>) view.getTag(2097610707);
            // The threshold is in the same units as the coordinates. An empty type or a
            // non-positive threshold disables every check.
            if (pair == null || TextUtils.isEmpty(pair.first) || pair.second <= 0) {
                return false;
            }
            String direction = pair.first;
            long threshold = pair.second;

            if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 4))) {
                // Example: down at (0,0) and up at (30,40) give a distance of 50, which passes a
                // threshold of 50.
                float dist = (float) Math.sqrt(Math.pow(downX - x, 2) + Math.pow(downY - y, 2));
                return dist >= threshold;

            } else if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 73))) {
                // Screen y grows downward, so this needs a downward move. Example: down y 200, up
                // y 260 and threshold 50 give -60 < 0 and 60 >= 50, so the result is true.
                return (downY - y) < 0 && Math.abs(downY - y) >= threshold;

            } else if (direction.equals(NativeStringDecoder.decodeString(new byte[]{}, 210))) {
                // Needs a move toward smaller x by at least the threshold.
                return (downX - x) > 0 && Math.abs(downX - x) >= threshold;

            } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 255))) {
                // Needs a move toward larger x by at least the threshold.
                return (downX - x) < 0 && Math.abs(downX - x) >= threshold;

            } else if (direction.equals(StringDecodeKt.decodeString(new byte[]{}, 53))) {
                // Needs a move toward smaller y, upward on screen, by at least the threshold.
                return (downY - y) > 0 && Math.abs(downY - y) >= threshold;
            }

        } catch (Exception e) {
        }
        // Reached for an unmatched type or after a caught exception.
        return false;
    }
}
