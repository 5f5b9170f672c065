/*
 * Image widget that, on render, parses an ad model from its raw JSON data and loads the resolved
 * source and options into an UpieImageView. setAttribute records a scale type and a clip flag as
 * attributes arrive, and parseScaleType maps attribute text to an ImageView.ScaleType. The scale
 * type reaches the view only inside render, so attributes must be set before render to take
 * effect.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.resolver.UpieDataResolver;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * @ClassName: ImageComponent
 * @Description: 组件化框架图片炫图组件
 */
public class ImageComponent extends BaseWidget<UpieImageView> {
    /**
     * Starts at FIT_XY and is replaced whenever either scale-type attribute name is set.
     */
    public ImageView.ScaleType scaleType2 = ImageView.ScaleType.FIT_XY;

    /**
     * Set from its attribute through ValueParser.parseBoolean, with false passed as the fallback
     * argument.
     */
    public boolean clipToBounds;

    public ImageComponent(Context context) {
        super(context);
    }

    @Override
    public void render() {
        super.render();
        // When the raw data yields no ad model, no image is loaded and the scale type is not
        // applied.
        AdModel2 adModel = AdModelParser.parse(this.rawData);
        if (adModel != null) {
            view.loadImage(UpieDataResolver.resolveSource(adModel, this.rawData), UpieDataResolver.resolveOptions(adModel));
            view.setScaleType(this.scaleType2);
        }
    }

    public UpieImageView applyTransform() {
        // The view is created with only a context; the other two constructor arguments are passed
        // as null.
        return new UpieImageView(context,null,null);
    }

    @Override
    public void setAttribute(String attr, String value) {
        // Empty or null attribute names are ignored entirely, so the base class never sees them
        // either.
        if(!TextUtils.isEmpty(attr)){
            super.setAttribute(attr, value);
            // Two different attribute names both set the scale type.
            if (attr.equals(NativeStringDecoder.decodeString(new byte[]{}, 17))
                    || attr.equals(StringDecodeKt.decodeString(new byte[]{}, 39))) {
                this.scaleType2 = this.parseScaleType(value);
            } else if (attr.equals(NativeStringDecoder.decodeString(new byte[]{}, 36))) {
                this.clipToBounds = ValueParser.parseBoolean(value,false);
            }
        }
    }

    @Override
    public UpieImageView createView() {
        return this.applyTransform();
    }

    /**
     * Any text that matches none of the names falls back to FIT_XY, the same result as the
     * explicit fill names. Several scale types accept two different names.
     */
    private ImageView.ScaleType parseScaleType(String name) {
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_XY;
        if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 155))
                || name.equals(StringDecodeKt.decodeString(new byte[]{}, 223))) {
            scaleType = ImageView.ScaleType.FIT_XY;
        } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 201))
                || name.equals(NativeStringDecoder.decodeString(new byte[]{}, 198))) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 26))) {
            scaleType = ImageView.ScaleType.CENTER_INSIDE;
        } else if (name.equals(NativeStringDecoder.decodeString(new byte[]{}, 216))
                || name.equals(StringDecodeKt.decodeString(new byte[]{}, 197))) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 177))) {
            scaleType = ImageView.ScaleType.FIT_START;
        } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 14))) {
            scaleType = ImageView.ScaleType.CENTER;
        } else if (name.equals(StringDecodeKt.decodeString(new byte[]{}, 142))) {
            scaleType = ImageView.ScaleType.FIT_END;
        }
        return scaleType;

    }
}
