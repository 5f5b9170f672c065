/*
 * Base for the dynamic-view animations. The constructor stores the target view and the parameters,
 * then asks the subclass's vf() for its animators. vf(ObjectAnimator) gives each animator the
 * shared start delay, repeat count, repeat mode and interpolator, plus a one-shot listener that
 * reveals the view. m() starts the animators and, when a repeat gap is set, pauses each one at
 * every repeat and schedules a resume task. The scheduled handles live in a shared set so that s()
 * can cancel them along with the animators.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.vf;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.codec.strings.StringDecodeKt;

/**
 * 动画基类，所有具体动画类型继承自此类
 * 功能：基于动画参数创建单个或多个属性动画ObjectAnimator，支持动画启动、停止及循环间隔控制
 */
public abstract class qv implements com.bytedance.sdk.component.adexpress.dynamic.dynamicview.cy {
    public View m_3;  // 执行动画的目标视图
    public com.bytedance.sdk.component.adexpress.dynamic.m.vf s;  // 动画参数配置
    public List<ObjectAnimator> vf_4;  // 管理的动画对象列表
    private Set<ScheduledFuture<?>> qv_3;  // 用于取消循环间隔定时任务的未来对象集合

    public qv(View view, com.bytedance.sdk.component.adexpress.dynamic.m.vf config) {
        this.m_3 = view;  // 初始化目标视图
        this.s = config;  // 初始化动画参数
        this.qv_3 = new HashSet<>();  // 初始化定时任务集合
        // This call must come after m_3 and s are assigned, because subclasses read both while
        // building their animators. Any field a subclass declares itself is still unset at this
        // point.
        this.vf_4 = vf();  // 创建动画对象列表
    }

    // 启动动画，处理单个或多个动画的启动及循环间隔
    public void m() {
        if (vf_4 == null) return;  // 空列表直接返回

        for (final ObjectAnimator animator : vf_4) {
            animator.start();  // 启动当前动画
            // 当循环间隔大于0时，为动画添加循环监听器
            if (s.kk() > 0) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {}

                    @Override
                    public void onAnimationEnd(Animator animation) {}

                    @Override
                    public void onAnimationCancel(Animator animator) {}

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // The animator stays held at the repeat point until the scheduled task
                        // posts resume().
                        animator.pause();  // 循环时暂停当前动画
                        // 创建恢复任务，指定动画恢复的延迟时间（循环间隔）
                        vf resumeTask = new vf(animator);
                        ScheduledFuture<?> future = com.bytedance.sdk.component.adexpress.qv.cy.vf(
                                resumeTask,
                                (long) (s.kk() * 1000),  // 转换为毫秒
                                TimeUnit.MILLISECONDS
                        );
                        resumeTask.vf(future);  // 将任务句柄传入任务类（用于执行后从集合移除）
                        // Keeping the handle in the set lets s() cancel a resume that is still
                        // pending.
                        vf(qv.this).add(future);  // 将任务句柄添加到集合
                    }
                });
            }
        }
    }

    // 返回指定动画实例的定时任务集合
    public static Set vf(qv animation) {
        // Gives the inner resume task access to the private handle set. It returns the live set
        // itself, so adds and removes act on the field.
        return animation.qv_3;
    }

    // 停止动画，包括取消动画和定时任务
    @Override
    public void s() {
        if (vf_4 == null) return;  // 空列表直接返回

        for (ObjectAnimator animator : vf_4) {
            animator.cancel();  // 取消动画
            // This also drops the reveal listener added by vf(ObjectAnimator) if it has not fired
            // yet.
            animator.removeAllUpdateListeners();  // 移除所有更新监听器
        }
        // 取消所有关联的循环间隔任务
        for (ScheduledFuture<?> future : qv_3) {
            // Handles already removed by finished resume tasks are not visited here; every handle
            // still in the set is cancelled.
            future.cancel(true);  // true表示中断正在运行的任务
        }
    }

    // 配置动画通用参数（开始时间、循环次数、循环模式）
    public ObjectAnimator vf(ObjectAnimator animator) {
        // The start delay is g() in seconds, so a g() of 1.2 gives 1200 ms.
        animator.setStartDelay((long) (s.g() * 1000));  // 转换为毫秒

        if (s.d() > 0) {
            // d() counts total plays, while the repeat count excludes the first run. A d() of 3
            // gives a repeat count of 2, which is three plays in all.
            animator.setRepeatCount(s.d() - 1);  // 循环次数-1（内部循环）
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);  // 无限循环
        }
        // For one value of q(), the repeat mode is left at the animator's default. Two other
        // values choose REVERSE, and every other value chooses RESTART.
        if (!StringDecodeKt.decode(new byte[]{}, 146).equals(s.q())) {
            if (NativeStringDecoder.decode(new byte[]{}, 20).equals(s.q())
                    || NativeStringDecoder.decode(new byte[]{}, 54).equals(s.q())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        // The first test reads p() and the later two read q(). The first branch that matches wins,
        // and no match falls back to a linear curve.
        if (NativeStringDecoder.decode(new byte[]{}, 66).equals(s.p())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (StringDecodeKt.decode(new byte[]{}, 227).equals(s.q())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (StringDecodeKt.decode(new byte[]{}, 209).equals(s.q())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }

        // 动画开始播放后显示视图及其父控件
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Requiring a positive play time leaves visibility untouched through the start
                // delay until the first frame that has actually advanced.
                if (animation.getCurrentPlayTime() > 0) {
                    m_3.setVisibility(View.VISIBLE);
                    // The parent is shown as well only when it is a DynamicBaseWidgetImp; any
                    // other parent keeps its visibility.
                    if (m_3.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) m_3.getParent()).setVisibility(View.VISIBLE);
                    }
                    // Removing the listeners makes the reveal happen once. It removes every update
                    // listener on this animator, not only this one.
                    animator.removeAllUpdateListeners();
                }
            }
        });
        return animator;
    }

    // 抽象方法：创建具体动画对象（由子类实现）
    public abstract List<ObjectAnimator> vf();

    // 定时任务：用于在循环间隔后恢复动画
    public class vf implements Runnable {
        public ObjectAnimator vf_4;  // 关联的动画对象
        public ScheduledFuture<?> s;  // 当前任务的句柄

        public vf(ObjectAnimator animator) {
            this.vf_4 = animator;
        }

        public void vf(ScheduledFuture<?> future) {
            this.s = future;  // 设置任务句柄（由外部传入）
        }

        @Override
        public void run() {
            // 通过 post 投递恢复动画的任务
            if (com.bytedance.sdk.component.adexpress.vf.vf.vf.vf().m() == null) {
                return;
            }
            // resume() is not called on the timer thread; it is posted through the object returned
            // by s().
            com.bytedance.sdk.component.adexpress.vf.vf.vf.vf().m().s().post(new Runnable() {
                @Override
                public void run() {
                    vf_4.resume();  // 恢复动画
                }
            });
            // 任务执行完毕后，从集合中移除自身句柄
            if (s != null) {
                // Removal happens right after posting, so the handle can leave the set before the
                // resume itself has run.
                qv.vf(qv.this).remove(s);
            }
        }
    }
}
