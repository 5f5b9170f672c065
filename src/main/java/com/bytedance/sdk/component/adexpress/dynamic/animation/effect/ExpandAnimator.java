/*
 * Reveals a view with two animators. The first takes a decoded property from 0 to 1 after the
 * view's alpha is forced to 0. The second drives an inner HeightUpdater from 0 to the view's
 * original layout height, or to its original width for two decoded expand modes. An ImageView
 * whose parent is a DynamicBaseWidget is swapped for that parent, so the container is animated
 * instead of the image. When the first animator ends, its listener passes the saved height to
 * updateHeight, leaving the view at its final size.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

/**
 * 高度动画
 */
public class ExpandAnimator extends BaseAnimation {
    public ExpandAnimator(View view, AnimationParams config) {
        super(view, config);
    }


    /**
     * 原始高度
     */
    private float originalHeight;
    /**
     * 原始宽度
     */
    private float originalWidth;

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Reassigns the inherited view field, so all later code here works on the parent,
        // including HeightUpdater's use of ExpandAnimator.this.view.
        if (view instanceof ImageView
                && view.getParent() instanceof DynamicBaseWidget) {
            view = (View) view.getParent();
        }

        // 创建淡入动画
        view.setAlpha(0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decodeString(new byte[]{}, 133), 0f, 1f)
                .setDuration((int) (config.getDuration() * 1000));

        // 创建高度动画
        heightUpdater = new HeightUpdater(view);
        originalHeight = view.getLayoutParams().height; // 保存原始高度
        originalWidth = view.getLayoutParams().width; // 保存原始宽度

        // By default the target is a decoded key with the original height as the end value. Either
        // of two decoded expand modes switches to another key and the original width. The int cast
        // truncates the stored float.
        String key = StringDecodeKt.decodeString(new byte[]{}, 235);
        int value = (int) originalHeight;
        if (NativeStringDecoder.decodeString(new byte[]{}, 254).equals(config.getExpandMode())
                || NativeStringDecoder.decodeString(new byte[]{}, 122).equals(config.getExpandMode())) {
            key = NativeStringDecoder.decodeString(new byte[]{}, 229);
            value = (int) originalWidth;
        }
        // ofInt finds a setter on heightUpdater named after the key by reflection, so the key
        // decides which method receives each animated value.
        ObjectAnimator heightAnimator = ObjectAnimator.ofInt(
                heightUpdater,
                key,
                0,
                value
        ).setDuration((int) (config.getDuration() * 1000));

        // 创建动画集合
        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(alphaAnimator)); // 第一个动画淡入
        animators.add(configure(heightAnimator)); // 第二个动画展开
        // The listener is attached to the alpha animator at index 0. When it ends, updateHeight
        // gets the saved height. For example, with an original height of 300 the layout branch
        // sets the height to 300, and the shifting branch sets every translation to 0.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationStart(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                heightUpdater.updateHeight((int) originalHeight);
            }

            @Override
            public void onAnimationEnd(Animator animation, boolean isReverse) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return animators;
    }

    /**
     * Recreated on each createAnimators call and read later by the end listener.
     */
    private HeightUpdater heightUpdater;

    /**
     * An inner class so it can read config, originalHeight and the outer view.
     */
    public class HeightUpdater {
        private View view;

        public HeightUpdater(View view) {
            this.view = view;
        }

        /**
         * In the one decoded shifting mode nothing is resized. The outer view moves down by
         * originalHeight - height, and each child moves up by the same amount. With an original
         * height of 200 and an animated value of 50, the view sits 150 px lower and its children
         * 150 px higher, so the children keep their screen position. Other modes write the height
         * layout parameter and request a layout.
         */
        public void updateHeight(int height) {
            if (StringDecodeKt.decodeString(new byte[]{}, 2).equals(config.getExpandMode())) {
                if (ExpandAnimator.this.view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) ExpandAnimator.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimator.this.view).getChildAt(i).setTranslationY(height - originalHeight);
                    }
                }
                ExpandAnimator.this.view.setTranslationY(originalHeight - height); // 调整translationY实现向上展开效果
            } else {
                // Uses this updater's own view field. It is the same view as the outer one,
                // because the updater is built after the parent swap.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = height; // 更新高度
                view.setLayoutParams(params); // 设置新的布局参数
                view.requestLayout(); // 请求重新布局
            }
        }
    }
}
