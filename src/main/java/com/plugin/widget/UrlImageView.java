/*
 * An ImageView that loads its own image from a URL the first time it is laid out with that URL
 * set. setImageUrl stores a new URL, clears the loadStarted flag and requests layout, and onLayout
 * then starts one load sized from the view's current bounds. imageType 1 loads the URL as a GIF;
 * any other value loads a centre-cropped still image with a placeholder.
 */
package com.plugin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.app.main.R;

import java.util.concurrent.atomic.AtomicBoolean;

import app.image.loader.ImageRequest;
import app.image.loader.ImageLoader;
import app.notify.toast.DensityUtils;

public class UrlImageView extends AppCompatImageView {

    public int imageType;
    public String imageUrl = "";
    /**
     * Set on the first layout after a URL change so later layout passes do not restart the load;
     * setImageUrl clears it.
     */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    public UrlImageView(@NonNull Context context) {
        super(context);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int imageViewWidth = right - left;
        int imageViewHeight = bottom - top;

        if (!TextUtils.isEmpty(imageUrl)) {
            // compareAndSet lets exactly one onLayout call per URL start a load, even if layout
            // runs many times.
            if (loadStarted.compareAndSet(false, true)) {
                int refWidth;
                int refHeight;
                // Both sides are non-positive before the view has a size, so a 360x640 dp fallback
                // is used; if only one side is zero, the other side is used, e.g. 300x0 gives
                // 300x300.
                if (imageViewWidth <= 0 && imageViewHeight <= 0) {
                    refWidth = DensityUtils.dp2px(getContext(), 360.0F);
                    refHeight = DensityUtils.dp2px(getContext(), 640.0F);
                } else {
                    // Target is a square of the larger side, e.g. a 200x120 view requests 200x200.
                    refWidth = Math.max(imageViewWidth, imageViewHeight);
                    refHeight = refWidth;
                }

                ImageRequest builder;

                if (imageType == 1) {
                    builder = ImageLoader.with(this)

                            .asGif()
                            .loadUrl(imageUrl);

                } else {
                    builder = (ImageRequest) ((ImageRequest) ((ImageRequest) ImageLoader.with(this)
                            .load(imageUrl)
                            .centerCrop())
                            .dontAnimate())
                            .placeholder(R.drawable.gdt_icon_image_empty);
                }
                ((ImageRequest) builder.resize(refWidth, refHeight)).into(this);
            }
        }
    }

    /**
     * Only stores the type; it affects the next load started by onLayout, not an image already
     * loading.
     */
    public void setImageType(int type) {
        imageType = type;
    }

    public void setImageUrl(String url) {
        // url must not be null; passing the current URL again changes nothing and triggers no
        // reload.
        if (!url.equals(imageUrl)) {
            imageUrl = url;
            loadStarted.set(false);
            // The layout pass this requests is what runs onLayout and starts loading the new URL.
            requestLayout();
        }
    }
}
