/*
 * Builds a single animator that turns one view property from 0 to 360 over b() seconds, then
 * applies the base class's shared delay, repeat and interpolator setup.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.ObjectAnimator;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

// 属性值从 0 到 360 的动画
public class v extends qv {
    public v(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> vf() {
        // With a b() of 0.8, the full 0-to-360 sweep lasts 800 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(m_3, NativeStringDecoder.decode(new byte[]{}, 108), 0f, 360f)
                .setDuration((int) (s.b() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(vf(animator));
        return animators;
    }
}
