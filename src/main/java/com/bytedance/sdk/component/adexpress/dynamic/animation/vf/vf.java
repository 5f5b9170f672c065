/*
 * Builds one animator between two configured percentages scaled to fractions, which are optionally
 * swapped. It sets the view's alpha to the start value before handing the animator to the shared
 * base setup.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.ObjectAnimator;
import android.view.View;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public class vf extends qv {

    public vf(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        super(view, config);
    }

    /**
     * 按配置中的起止透明度创建动画。
     * @return 包含一个 ObjectAnimator 的列表
     */
    @Override
    public List<ObjectAnimator> vf() {
        // 根据配置中的起止值（百分比）计算透明度
        float startAlpha = s.xg() / 100f;
        // Percent values map to fractions: an xg() of 20 and a u() of 100 give 0.2 and 1.0.
        float endAlpha = s.u() / 100f;
        // 满足条件且无开始延迟时交换起止值
        if (NativeStringDecoder.decode(new byte[]{}, 229).equals(s.q()) && s.g() <= 0) {
            float tmp = endAlpha;
            endAlpha = startAlpha;
            startAlpha = tmp;
        }
        // Setting the start value up front keeps it showing during any start delay, before the
        // animator's first frame.
        m_3.setAlpha(startAlpha);
        ObjectAnimator animator = ObjectAnimator.ofFloat(m_3, StringDecodeKt.decode(new byte[]{}, 231), startAlpha, endAlpha)
                .setDuration((int) (s.b() * 1000));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(vf(animator));
        return animators;
    }
}
