/* Stands for a part of the Pangle SDK's UGen template engine (com.bytedance.adsdk.ugeno) that its carried image widgets call; written from those callers: an image widget shows its image source, loaded through the template host's image loader. */
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.ExpressionRegistry;
import com.bytedance.adsdk.ugeno.image.ImageCallback;
import com.bytedance.adsdk.ugeno.layout.BaseWidget;
import com.bytedance.adsdk.ugeno.util.DimensionParser;

public abstract class ImageWidget extends BaseWidget<RoundImageView> {
    public String imageSource;

    public ImageWidget(Context context) {
        super(context);
    }

    @Override
    public RoundImageView createView() {
        return new RoundImageView(context);
    }

    public abstract String getWidgetName();

    @Override
    public void render() {
        super.render();
        if (TextUtils.isEmpty(imageSource)) {
            return;
        }
        ExpressionRegistry.getInstance().getImageLoader().loadImage(apiFunction, imageSource, new ImageCallback() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                DimensionParser.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    // an image set on the widget by the UGen render host core.ugeno.render.vf: shown on its view once built
    public void s(android.graphics.drawable.Drawable drawable) {
        if (getView() != null) {
            getView().setImageDrawable(drawable);
        }
    }
}
