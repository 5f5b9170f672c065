/*
 * Builds two animators of equal duration on one view: one brings a property from the layout width
 * back to 0, and the other runs a property from 0 to 1. Both get the shared base setup, and m()
 * starts them one after the other.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.ObjectAnimator;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

// 先将视图向右平移其布局宽度，再从该位置开始动画
public class x extends qv {
    public x(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> vf() {
        // A width of 300 starts the view 300 px along. A MATCH_PARENT or WRAP_CONTENT width gives
        // its negative constant instead.
        int tranX = m_3.getLayoutParams().width;
        m_3.setTranslationX(tranX);
        ObjectAnimator widthToZero = ObjectAnimator.ofFloat(m_3, NativeStringDecoder.decode(new byte[]{}, 140), tranX, 0f)
                .setDuration((int) (s.b() * 1000));

        // 属性值从 0 到 1
        ObjectAnimator zeroToOne = ObjectAnimator.ofFloat(m_3, StringDecodeKt.decode(new byte[]{}, 167), 0f, 1f)
                .setDuration((int) (s.b() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(vf(widthToZero));
        animators.add(vf(zeroToOne));
        return animators;
    }
}
