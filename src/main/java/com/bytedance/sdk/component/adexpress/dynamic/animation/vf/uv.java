/*
 * Tags the view with the config's m() value, then builds a single animator that takes one view
 * property from 0 to 1 over b() seconds. The animator then goes through the base class's shared
 * setup.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

// 属性值从 0 到 1 的动画
public class uv extends qv {
    public uv(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        super(view, config);
    }

    /**
     * 创建视图属性从 0f 到 1f 的动画，持续时间为 s.b() * 1000 毫秒。
     */
    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> vf() {
        // The tag is set before the animator exists, so it is already on the view before any frame
        // runs.
        m_3.setTag(2097610709, s.m());
        ObjectAnimator animator = ObjectAnimator.ofFloat(m_3, StringDecodeKt.decode(new byte[]{}, 227), 0f, 1f)
                .setDuration((int) (s.b() * 1000)); // 设置持续时间（毫秒）

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(vf(animator));
        return animators;
    }
}
