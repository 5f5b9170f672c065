/*
 * Renders text with an optional icon attached as a compound drawable on the UGTextView, plus
 * pressed-state text and background colors. setAttribute stores the icon source, its position and
 * the pressed colors. render draws the text through the base, then loads the icon and centers the
 * text. A source starting with a decoded prefix is loaded at once as a local resource; otherwise
 * the registry's image loader fetches it, and the bitmap is applied through a posted Runnable.
 * onPressStart swaps in the pressed colors, and onPressEnd puts back the base's normal text color,
 * background color or gradient.
 */
package com.bytedance.adsdk.ugeno.widget.textdrawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.adsdk.ugeno.image.ImageCallback;
import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.util.DimensionParser;
import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.util.ResourceIds;
import com.bytedance.adsdk.ugeno.widget.text.TextBaseWidget;
import com.bytedance.adsdk.ugeno.widget.text.UGTextView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 文本旁附带图标的组件实现。
 * 它会先用文本组件把主文字渲染出来，再把图标作为左右上下的辅助位置挂到 TextView 上。
 */
public class TextDrawableWidget extends TextBaseWidget {

    /**
     * This default is compared in applyDrawable; a value matching none of its three keys places
     * the icon on the left.
     */
    private String drawablePosition = StringDecodeKt.decode(new byte[]{}, 4);

    private String drawableSource;
    private String textIconTint;

    /**
     * Set once a pressed text color is parsed; only then do the press handlers change the text
     * color.
     */
    private boolean hasTextColor;
    private int pressedTextColor;

    /**
     * Set by the pressed background key, whether it parsed as a gradient or a solid color.
     */
    private boolean hasBackgroundColor;
    private int pressedBackgroundColor;

    private GradientParser.GradientInfo pressedGradient;

    private String iconAlign;

    public TextDrawableWidget(Context context) {
        super(context);
    }

    /**
     * The bitmap callback uses this to reach this widget's context for the BitmapDrawable's
     * resources.
     */
    public static Context contextOf(TextDrawableWidget owner) {
        return owner.context;
    }

    private void loadDrawableSource() {
        if (TextUtils.isEmpty(drawableSource))
            return;
        ((UGTextView) view).setCompoundDrawables(null, null, null, null);
        // A source with this prefix names a local resource: the marker is stripped, the name
        // resolved to an id, and the drawable applied synchronously. Any failure is swallowed,
        // leaving the icons cleared just above.
        if (drawableSource.startsWith(StringDecodeKt.decode(new byte[]{}, 91))) {
            try {
                String path = drawableSource.replace(NativeStringDecoder.decode(new byte[]{}, 190), "");
                int drawableId = ResourceIds.getId(context, path);
                Drawable drawable = DimensionParser.createDrawable(context, drawableId);
                applyDrawable(drawable);
            } catch (Throwable ignored) {

            }
            // Returning here keeps a resource source from also reaching the image loader.
            return;

        }

        // Otherwise the loader fetches the source using apiFunction. A null bitmap leaves the
        // icons cleared, and a real one is wrapped and applied through
        // DimensionParser.runOnUiThread.
        ExpressionRegistry.getInstance().getImageLoader().loadImage(apiFunction, drawableSource, new ImageCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                if (bitmap == null)
                    return;
                DimensionParser.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Drawable drawable = new BitmapDrawable(contextOf(TextDrawableWidget.this).getResources(), bitmap);
                        setDrawableOnWidget(TextDrawableWidget.this, drawable);
                    }
                });

            }
        });
    }

    /**
     * The posted Runnable uses this static bridge to call the private applyDrawable.
     */
    public static void setDrawableOnWidget(TextDrawableWidget owner, Drawable drawable) {
        owner.applyDrawable(drawable);
    }

    @Override
    public void render() {
        super.render();
        // The icon loads after super.render has drawn the text, and gravity is set to center last.
        loadDrawableSource();
        ((UGTextView) view).setGravity(Gravity.CENTER);
    }

    @Override
    public void onPressStart() {
        super.onPressStart();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(pressedTextColor);
        }
        if (hasBackgroundColor) {
            // gradientMode picks the pressed gradient or the pressed solid color; the pressed
            // background key rewrites this flag, which is shared with the base.
            if (gradientMode) {
                setGradient(pressedGradient);
            } else {
                applyBackgroundColor(pressedBackgroundColor);
            }
        }
    }

    @Override
    public void onPressEnd() {
        super.onPressEnd();
        if (hasTextColor) {
            ((UGTextView) view).setTextColor(normalTextColor);
        }
        if (hasBackgroundColor) {
            // The same gradientMode flag chooses between restoring the base's gradientInfo and its
            // backgroundColor.
            if (gradientMode) {
                setGradient(gradientInfo);
            } else {
                applyBackgroundColor(backgroundColor);
            }
        }
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(NativeStringDecoder.decode(new byte[]{}, 21))) {
            this.drawableSource = value;
        } else if (key.equals(StringDecodeKt.decode(new byte[]{}, 12))) {
            this.drawablePosition = value;
        } else if (key.equals(StringDecodeKt.decode(new byte[]{}, 46))) {
            this.iconAlign = value;

        } else if (key.equals(NativeStringDecoder.decode(new byte[]{}, 20))) {
            this.textIconTint = value;

        } else if (key.equals(StringDecodeKt.decode(new byte[]{}, 62))) {
            // A linear-gradient value turns gradientMode on and stores the pressed gradient; any
            // other value is parsed as a solid pressed color and turns it off.
            if (GradientParser.isLinearGradient(value)) {
                this.gradientMode = true;
                this.pressedGradient = GradientParser.parseGradient(value);
            } else {
                this.pressedBackgroundColor = GradientParser.parseColor(value);
                this.gradientMode = false;
            }
            this.hasBackgroundColor = true;

        } else if (key.equals(NativeStringDecoder.decode(new byte[]{}, 148))
                || key.equals(StringDecodeKt.decode(new byte[]{}, 155))) {
            // Either of two keys sets the same pressed text color.
            this.pressedTextColor = GradientParser.parseColor(value);
            this.hasTextColor = true;
        }
    }

    private void applyDrawable(Drawable drawable) {
        if (drawable == null)
            return;
        // The icon keeps its intrinsic bounds; the three matched positions fill the right, top and
        // bottom slots in that order of checks.
        if (drawablePosition.equals(NativeStringDecoder.decode(new byte[]{}, 34))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else if (drawablePosition.equals(StringDecodeKt.decode(new byte[]{}, 178))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        } else if (drawablePosition.equals(StringDecodeKt.decode(new byte[]{}, 147))) {
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        } else {
            // 其余位置（含未识别的值）都放在左侧
            ((UGTextView) view).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

}
