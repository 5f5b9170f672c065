/*
 * Adds a color filter to the image widget. setAttribute lets the parent handle every key, then
 * stores a parsed color when the key matches one decoded name. On render, the subclass's
 * resolveSource turns the current source into the actual value, which is prefixed with a decoded
 * string. The parent then renders, and the filter and FIT_CENTER scaling go onto the
 * RoundImageView.
 */
package com.bytedance.adsdk.ugeno.widget.imagefilter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.util.GradientParser;
import com.bytedance.adsdk.ugeno.widget.image.ImageWidget;
import com.bytedance.adsdk.ugeno.widget.image.RoundImageView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 可套颜色滤镜的图片组件基类。
 * 它在普通图片组件之上补充了滤镜色属性。
 */
public abstract class ImageFilterWidget extends ImageWidget {

    /**
     * Opaque black in ARGB until the filter attribute is parsed.
     */
    private int colorFilter = 0xff000000;

    public ImageFilterWidget(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        if (key.equals(StringDecodeKt.decode(new byte[]{}, 207))) {
            colorFilter = GradientParser.parseColor(value);
        }
    }

    private String buildImageSource(String format) {
        String actual = resolveSource(format);
        if (TextUtils.isEmpty(actual))
            return "";
        return NativeStringDecoder.decode(new byte[]{}, 235) + actual;
    }

    @Override
    public void render() {
        // Replaces imageSource with the built value; a blank resolved value gives an empty source
        // rather than a bare prefix.
        imageSource = buildImageSource(imageSource);
        super.render();
        ((RoundImageView) view).setColorFilter(colorFilter);
        ((RoundImageView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public String getWidgetName() {
        return StringDecodeKt.decode(new byte[]{}, 245);
    }

    public abstract String resolveSource(String format);
}
