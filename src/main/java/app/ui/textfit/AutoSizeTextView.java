/*
 * A TextView that shrinks its font so one line of text fits the measured width. onMeasure stores
 * the width minus a margin. Each onDraw measures the text with the current paint, scales the size
 * down proportionally if the text is too wide, clamps it between the minimum and maximum, applies
 * it in pixels and then draws. The bounds and margin start from dp defaults, can be overridden by
 * XML attributes, and can be changed through the setters.
 */
package app.ui.textfit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.natives.codec.strings.NativeStringDecoder;
import com.qhx.ssewm.R;

import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;
import app.notify.toast.DensityUtils;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {

    // 可自动缩放的最小字号（单位：像素）
    private float minTextSize = 4f;

    // 可自动缩放的最大字号（单位：像素）
    private float maxTextSize = 10f;

    // 预留的边距（避免贴边显示）
    private float margin = 6f;

    // 当前控件可用显示宽度（测量完成后赋值）
    private int availableWidth;

    public AutoSizeTextView(Context context) {
        // Because the constructors chain, the one-argument form runs initAttributes three times
        // and the two-argument form runs it twice. The result is the same each time, since the
        // method only resets values from the defaults and the attributes.
        this(context, null);
        initAttributes(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context mContext, AttributeSet attrs) {
        // The dp defaults are converted to pixels, so these fields are in the same unit as
        // getTextSize.
        minTextSize = DensityUtils.dpToPx(mContext, 8f);
        maxTextSize = DensityUtils.dpToPx(mContext, 14f);
        margin = DensityUtils.dpToPx(mContext, 6f);
        if (attrs != null) {
            // Each index passed to getDimension below is a position in this array: 0 is the
            // margin, 1 the maximum size and 2 the minimum size.
            int[] attrIds = new int[]{R.attr.bkh, R.attr.hms, R.attr.szi};
            TypedArray array = mContext.obtainStyledAttributes(attrs, attrIds);
            minTextSize = array.getDimension(2, minTextSize);
            maxTextSize = array.getDimension(1, maxTextSize);
            margin = array.getDimension(0, margin);
            array.recycle();
        }
    }

    public float getmMargin() {
        return margin;
    }

    public float getmMaxTextSize() {
        return maxTextSize;
    }

    public float getmMinTextSize() {
        return minTextSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // 当前字号（单位：像素）。每次绘制前都基于当前字号做一次缩放判定。
        float currentTextSize = getTextSize();

        // 当前文本的“绘制宽度”（像素）。用于与可用宽度比较，以决定是否需要缩放。
        float paintTextWidth = measureTextWidth(getPaint(), getText().toString());

        // 若文本宽度超过可用宽度，则按比例缩小字号，使其在可用宽度内完整显示。
        if (paintTextWidth > availableWidth) {
            // 黄金法则：宽度 / 字号 = 目标宽度 / 目标字号
            float scale = paintTextWidth / currentTextSize;
            // Example: text 300 px wide at a 30 px size gives a scale of 10, so an available width
            // of 200 px yields a 20 px size. Before the first onMeasure, availableWidth is 0, so
            // any non-empty text computes 0 and falls back to the minimum.
            currentTextSize = availableWidth / scale;
        }

        // 下限裁剪：如果计算出的字号小于最小字号，则至少使用最小字号（防止过小不可读），但此时可能出现仍“放不下”的情况。
        if (currentTextSize < minTextSize) {
            currentTextSize = minTextSize;
        }

        // 上限裁剪：如果计算出的字号大于最大字号，则使用最大字号（视觉上限）。
        if (currentTextSize > maxTextSize) {
            currentTextSize = maxTextSize;
        }

        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 102), NativeStringDecoder.decodeString(new byte[]{}, 136) + currentTextSize);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 207), StringDecodeKt.decodeString(new byte[]{}, 111) + maxTextSize);
        // 应用自动计算后的字号（PX单位）
        setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);

        // The text is drawn with the newly chosen size already applied to the paint.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // The margin is subtracted once and the result truncated: a 1080 px spec minus 15.75 px
        // gives 1064. Changes made through the setters take effect only at the next measure or
        // draw.
        this.availableWidth = (int) (specSize - this.margin);
    }

    /**
     * 测量当前字体设置情况下的字符“绘制宽度”总和（像素）
     */
    public int measureTextWidth(Paint paint, String text) {
        int textWidth = 0;
        if (text != null && text.length() > 0) {
            // 逐字符测量宽度，尽可能接近最终渲染结果。
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            // 逐字符累加宽度，向上取整
            int i = 0;
            while (i < len) {
                // Rounding each glyph up makes the sum at least the sum of the raw widths. Two
                // glyphs of 7.2 px count as 16 px instead of 14.4, so the text may be shrunk
                // slightly more than strictly needed.
                textWidth += (int) Math.ceil(widths[i]);
                i++;
            }
        }
        // Null or empty text yields 0, so its size is decided only by the clamps.
        return textWidth;
    }

    public void setmMargin(float desireMargin) {
        this.margin = desireMargin;
    }

    public void setmMaxTextSize(float maxSize) {
        this.maxTextSize = maxSize;
    }

    public void setmMinTextSize(float minSize) {
        this.minTextSize = minSize;
    }
}
