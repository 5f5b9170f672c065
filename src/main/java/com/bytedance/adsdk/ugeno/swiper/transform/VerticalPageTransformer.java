/*
 * Positions each page so that a pager's horizontal swipe shows as vertical movement and, when the
 * orientation given to setOrientation matches a decoded value, also tilts pages about the X axis.
 */
package com.bytedance.adsdk.ugeno.swiper.transform;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.viewpager.ViewPager;
import com.natives.codec.strings.NativeStringDecoder;

public class VerticalPageTransformer implements ViewPager.PageTransformer {
    private String orientation;

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    @Override
    public void transformPage(View page, float position) {

        // Pages more than one page away are hidden, and so is a NaN position, because the negated
        // test is true for it.
        if (position < -1 || !(position <= 1)) {
            page.setAlpha(0);
        } else {
            page.setAlpha(1);
            page.setTranslationX(page.getWidth() * -position);
            page.setTranslationY(page.getHeight() * position);
        }
        if (TextUtils.equals(orientation, NativeStringDecoder.decodeString(new byte[]{}, 249))) {
            if (position < 0.0f) {
                page.setPivotY(page.getHeight());
            } else {
                page.setPivotY(0);
            }
            page.setPivotX(page.getWidth() * 0.5f);
            page.setRotationX(-90f * position);
        }


    }

}
