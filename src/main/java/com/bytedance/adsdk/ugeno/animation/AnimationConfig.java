package com.bytedance.adsdk.ugeno.animation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.JsonMerger;
import com.bytedance.adsdk.ugeno.util.NumberParser;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动画配置项，包含基础属性与关键帧集合
 */
public class AnimationConfig {
    /**
     * 延迟值，由表达式求值后解析得到，默认 0
     */
    private long delay;

    /**
     * 关键帧集合
     */
    private List<Keyframe2> children;

    /**
     * 起始时间，默认 0
     */
    private long startTime;

    /**
     * 权重值
     */
    private float weight;

    /**
     * 类型标识
     */
    private String type;

    /**
     * 名称
     */
    private String name;

    /**
     * 获取延迟值
     */
    public long getDelay() {
        return delay;
    }

    /**
     * 获取关键帧集合
     */
    public List<Keyframe2> getChildren() {
        return children;
    }

    /**
     * 获取起始时间
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 返回权重值
     */
    public float getWeight() {
        return weight;
    }

    /**
     * 获取类型字符串
     */
    public String getType2() {
        return type;
    }

    /**
     * 获取名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置延迟值
     */
    public void setDelay(long delay) {
        this.delay = delay;
    }

    /**
     * 设置类型标识
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * 设置名称
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置权重值
     */
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * 设置关键帧集合
     */
    public void setChildren(List<Keyframe2> children) {
        this.children = children;
    }

    /**
     * 设置起始时间
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 解析 JSON 字符串，并根据上下文求值表达式，返回动画实体；解析失败返回 null
     */
    public static AnimationConfig parseJson(String json, BaseWidget dataSource) {
        // Null or empty text returns null before any parsing. A malformed string is logged and
        // also yields null, so JSONException never reaches the caller.
        if (TextUtils.isEmpty(json)) return null;
        try {
            JSONObject object = new JSONObject(json);
            return fromJson(object, dataSource);
        } catch (JSONException e) {
            LogUtils.printStackTrace(e);
            return null;
        }
    }

    /**
     * 从 JSON 对象构建实体，完成动态表达式求值与字段映射
     */
    public static AnimationConfig fromJson(JSONObject json, BaseWidget dataSource) {
        // Same as fromJsonWithParent with a null parent, so keyframes are parsed exactly as
        // written, with no merging.
        return fromJsonWithParent(json, null, dataSource);
    }

    /**
     * 从 JSON 对象构建实体，完成动态表达式求值与字段映射，同时合并父元素配置
     */
    public static AnimationConfig fromJsonWithParent(JSONObject json, JSONObject parent, BaseWidget dataSource) {
        // Only a null object short-circuits here. dataSource is dereferenced below for the delay
        // expression, so it must not be null.
        if (json == null) return null;
        AnimationConfig object = new AnimationConfig();
        object.setType(json.optString(StringDecodeKt.decodeString(new byte[]{}, 66)));
        String weightStr = json.optString(StringDecodeKt.decodeString(new byte[]{}, 22));
        // The weight text is first compared with one decoded keyword, and a match stores the
        // sentinel -1. Any other text is parsed as a float, for example "0.5" gives 0.5. Text that
        // fails to parse gives 0, and so does the empty string optString returns for a missing
        // key.
        if (TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 236), weightStr)) {
            object.setWeight(-1f);
        } else {
            try {
                object.setWeight(Float.parseFloat(weightStr));
            } catch (NumberFormatException e) {
                object.setWeight(0f);
            }
        }

        // The start time is read as a plain long with default 0 and is not passed through the
        // expression evaluator, unlike the delay.
        object.setStartTime(json.optLong(StringDecodeKt.decodeString(new byte[]{}, 55), 0l));
        // The delay text is evaluated as an expression against the widget's raw data, and the
        // result is parsed as a long, falling back to 0 when parsing fails.
        object.setDelay(NumberParser.parseLong(ExpressionEvaluator.evaluate(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 181)), dataSource.getRawData()), 0l));
        object.setName(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 132)));
        // When the child array is missing, children stays null, so callers of getChildren must
        // handle null as well as an empty list.
        JSONArray children = json.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 197));
        if (children != null) {
            List<Keyframe2> items = new ArrayList<>();
            for (int index = 0; index < children.length(); index++) {
                // optJSONObject gives null for entries that are not objects. Without a parent,
                // such an entry becomes a null element of the list, because parseItem returns null
                // for it.
                JSONObject item = children.optJSONObject(index);
                // 合并 parent 的属性
                if (parent != null) {
                    // The merge runs before parseItem, so properties shared through the parent are
                    // visible to every keyframe; the merge rules belong to JsonMerger.
                    JsonMerger.merge(parent, item);
                }

                // Every keyframe is parsed with the same dataSource, so their expressions and
                // pixel conversions all use this widget's raw data and view.
                Keyframe2 interpolator = Keyframe2.parseItem(item, dataSource);
                items.add(interpolator);
            }
            object.setChildren(items);
        }
        return object;
    }


    /**
     * 将动态对象转换为 double，支持表达式求值与多种类型
     */
    public static double toDouble(Object obj, JSONObject object) {
        // Strings are treated as expressions: they are evaluated against the given JSON data and
        // the result is parsed, with 0 on failure. Thus "12" and an expression that resolves to 12
        // both give 12.0.
        if (obj instanceof String) {
            String value = ExpressionEvaluator.evaluate((String) obj, object);
            double doubleValue = NumberParser.parseDouble(value, 0d);
            return doubleValue;
        }
        if (obj instanceof Double) {
            return (double) obj;
        }
        if (obj instanceof Long) {
            return ((Long) obj).doubleValue();
        }
        if (obj instanceof Integer) {
            return ((Integer) obj).doubleValue();
        }
        // Any other type, including null, Float or Boolean, yields 0.
        return 0;
    }


    /**
     * 关键帧配置项
     */
    public static class Keyframe2 {
        /**
         * 起始值（颜色值或数值）
         */
        private float leftOffset;

        /**
         * 颜色配置文本
         */
        private String color;

        /**
         * 类型描述，决定数值的解析方式
         */
        private String left;

        /**
         * 宽度值，配置为特定值时记为 -1，解析失败记为 0
         */
        private float width;

        /**
         * 内容文本
         */
        private String content;

        /**
         * 目标值（颜色值或数值）
         */
        private float height;

        /**
         * 更新时间，由表达式求值后解析得到
         */
        private long updateTime;

        /**
         * 目标标签，仅特定类型时读取
         */
        private String tag;

        /**
         * 数值数组
         */
        private float[] values;

        /**
         * 动画项ID
         */
        private long itemId;

        /**
         * 获取起始值
         */
        public float getLeft() {
            return leftOffset;
        }

        /**
         * 获取颜色配置
         */
        public String getColor() {
            return color;
        }

        /**
         * 获取类型描述
         */
        public String getType() {
            return left;
        }

        /**
         * 获取内容文本
         */
        public String getContent() {
            return content;
        }

        /**
         * 获取更新时间
         */
        public long getUpdateTime() {
            return updateTime;
        }

        /**
         * 获取宽度值
         */
        public float getWidth() {
            return width;
        }

        /**
         * 获取数值数组
         */
        public float[] getValues() {
            return values;
        }

        /**
         * 获取目标标签
         */
        public String getTag() {
            return tag;
        }

        /**
         * 获取动画项ID
         */
        public long getItemId() {
            return itemId;
        }

        /**
         * 获取目标值
         */
        public float getHeight() {
            return height;
        }

        /**
         * 设置目标值
         */
        public void setHeight(float height) {
            this.height = height;
        }

        /**
         * 设置颜色配置
         */
        public void setColor(String color) {
            this.color = color;
        }

        /**
         * 设置更新时间
         */
        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * 设置动画项ID
         */
        public void setItemId(long itemId) {
            this.itemId = itemId;
        }

        /**
         * 设置目标标签
         */
        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * 设置类型描述
         */
        public void setLeft(String type) {
            this.left = type;
        }

        /**
         * 设置宽度值
         */
        public void setWidth(float width) {
            this.width = width;
        }

        /**
         * 设置起始值
         */
        public void setLeftOffset(float left) {
            this.leftOffset = left;
        }

        /**
         * 设置内容文本
         */
        public void setContent(String content) {
            this.content = content;
        }

        /**
         * 设置数值数组
         */
        public void setValues(float[] values) {
            this.values = values;
        }

        /**
         * 从 JSON 对象解析关键帧项，处理表达式与类型差异
         */
        public static Keyframe2 parseItem(JSONObject json, BaseWidget dataSource) {
            // A null item returns null. dataSource must be non-null, because its view and raw data
            // are read below.
            if (json == null) return null;
            Keyframe2 object = new Keyframe2();
            object.setItemId(json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 162)));
            String widthStr = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 171));
            // Width uses the same rule as the outer weight. A decoded keyword gives -1 and a
            // parseable number gives its value. Anything else gives 0, including a missing key.
            if (TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 168), widthStr)) {
                object.setWidth(-1f);
            } else {
                try {
                    float width = Float.parseFloat(widthStr);
                    object.setWidth(width);
                } catch (NumberFormatException e) {
                    object.setWidth(0f);
                }
            }
            object.setContent(json.optString(StringDecodeKt.decodeString(new byte[]{}, 87)));
            // The text stored by setLeft is what getType returns, and it selects how the start and
            // end values below are read.
            object.setLeft(json.optString(StringDecodeKt.decodeString(new byte[]{}, 207)));
            // The tag is read for one type value only; for every other type it stays null.
            if (TextUtils.equals(object.getType(), NativeStringDecoder.decodeString(new byte[]{}, 68))) {
                object.setTag(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 133)));
            }

            // The context comes from the widget's view when there is one. With a null context the
            // dimension branch is skipped, and those types fall through to the raw numeric branch.
            View view = dataSource.getView();
            Context context = null;
            if (view != null) {
                context = view.getContext();
            }

            // For the color type, the end color comes from an expression evaluated against the raw
            // data, while the start color is read literally. Both are parsed to color ints and
            // stored in the float start and end fields.
            if (TextUtils.equals(object.getType(), NativeStringDecoder.decodeString(new byte[]{}, 9))) {
                // 颜色值
                String valueString = ExpressionEvaluator.evaluate(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 68)), dataSource.getRawData());
                String fromString = json.optString(StringDecodeKt.decodeString(new byte[]{}, 192));

                int fromColor = GradientParser.parseColor(fromString);

                int toColor = GradientParser.parseColor(valueString);

                object.setLeftOffset(fromColor);
                object.setHeight(toColor);
            } else if ((TextUtils.equals(object.getType(), StringDecodeKt.decodeString(new byte[]{}, 76))
                    || TextUtils.equals(object.getType(), NativeStringDecoder.decodeString(new byte[]{}, 68)))
                    && context != null
            ) {
                // 尺寸值，需转换为像素
                try {
                    // For the dimension types, when a context exists, the raw start and end
                    // numbers are converted to pixels. optDouble gives NaN for a missing key.
                    double fromDouble = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 253));
                    double toDouble = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 105));

                    float fromPx = DimensionParser.toPixels(context, (float) fromDouble);
                    float toPx = DimensionParser.toPixels(context, (float) toDouble);

                    object.setLeftOffset(fromPx);
                    object.setHeight(toPx);
                } catch (Exception e) {
                    // If the conversion throws, a warning is logged and the start and end values
                    // stay at 0.
                    LogUtils.w(StringDecodeKt.decodeString(new byte[]{}, 112), NativeStringDecoder.decodeString(new byte[]{}, 54));
                }
            } else {
                // 其余情况直接读取数值
                object.setLeftOffset((float) json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 209)));
                // The end value, like the start value above it, is read with no pixel conversion
                // and no expression evaluation, and a missing key gives NaN.
                object.setHeight((float) json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 113)));
            }

            object.setColor(json.optString(StringDecodeKt.decodeString(new byte[]{}, 25)));
            // The update time follows the same steps as the outer delay: evaluate the expression,
            // parse it as a long, default to 0.
            object.setUpdateTime(NumberParser.parseLong(ExpressionEvaluator.evaluate(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 63)), dataSource.getRawData()), 0l));
            // Values are stored only when the array exists and is non-empty; otherwise values
            // stays null.
            JSONArray fromArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 252));
            if (fromArray != null && fromArray.length() > 0) {
                float[] intArray = new float[fromArray.length()];
                // 指定类型且有上下文时转换为像素
                if ((TextUtils.equals(object.getType(), StringDecodeKt.decodeString(new byte[]{}, 36))
                        || TextUtils.equals(object.getType(), StringDecodeKt.decodeString(new byte[]{}, 205)))
                        && context != null) {
                    for (int index = 0; index < fromArray.length(); index++) {
                        float pixels = DimensionParser.toPixels(context, (float) toDouble(fromArray.optString(index), dataSource.getRawData()));
                        intArray[index] = pixels;
                    }
                } else {
                    for (int index = 0; index < fromArray.length(); index++) {
                        intArray[index] = (float) toDouble(fromArray.optString(index), dataSource.getRawData());
                    }
                }

                object.setValues(intArray);
            }
            return object;
        }
    }
}
