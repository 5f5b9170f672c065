/*
 * Builds one animator that swings a view property from 0 out to a positive offset, back through 0
 * to the same negative offset, and returns to 0. The base class's shared setup then adds the
 * delay, repeat and interpolator settings.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.sdk.component.adexpress.qv_2;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

// 属性值在 0 与正负偏移量之间往返的动画
public class q extends qv {
    public q(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        super(view, config);
    }

    @Override
    public List<ObjectAnimator> vf() {
        // The offset is whatever ei.vf returns for 20f. With a b() of 2, the whole five-point
        // swing lasts 2000 ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(m_3, StringDecodeKt.decode(new byte[]{}, 246),
                        0, com.bytedance.sdk.component.adexpress.qv.ei.vf(qv_2.getContext(), 20f), 0,
                        -com.bytedance.sdk.component.adexpress.qv.ei.vf(qv_2.getContext(), 20f), 0)
                .setDuration((int) (s.b() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(vf(animator));
        return animators;
    }
}
