/*
 * Builds the animation object for one view from its AnimationParams. A lazily created singleton
 * first turns off child clipping on the view's parent and grandparent so effects can draw past
 * their bounds. It then compares the configured animation type against a fixed series of decoded
 * type keys and returns the matching BaseAnimation subclass. A null config or an unmatched type
 * yields null, so callers must check the result before use.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationParams;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * Keeps no per-call state, so one shared instance serves every caller.
 */
public class AnimationFactory {
    // 单例实例
    private static volatile AnimationFactory instance;

    // 私有构造函数，防止外部实例化
    private AnimationFactory() {
    }

    /**
     * 获取 AnimationFactory 的单例实例
     */
    public static AnimationFactory getInstance() {
        // The unsynchronized first check keeps the common path lock-free once the instance exists.
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (AnimationFactory.class) {
                if (instance == null) { // 双重检查锁定
                    instance = new AnimationFactory();
                }
            }
        }
        return instance;
    }
    /**
     * Returns null without touching the view when config is null. The view itself must be
     * non-null, because its parent is read before any type is checked.
     */
    public BaseAnimation createAnimator(View view, AnimationParams config){
        if (config == null) {
            return null;
        }

        // Parents are cast straight to ViewGroup. The grandparent is changed only when both levels
        // exist.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).setClipChildren(false);
        }
        if (view.getParent() != null && view.getParent().getParent() != null) {
            ((ViewGroup) view.getParent().getParent()).setClipChildren(false);
        }

        // Keys are tested in order and the first equal one wins. Each branch decodes its key again
        // on every call, and equals is called on the decoded key rather than on the config value.
        if (StringDecodeKt.decodeString(new byte[]{}, 183).equals(config.getAnimationType())) {
            return new ScaleAnimator(view, config);
        } else if (StringDecodeKt.decodeString(new byte[]{}, 130).equals(config.getAnimationType())) {
            return new TranslationAnimator(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 39).equals(config.getAnimationType())) {
            return new ClipFadeAnimator(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 41).equals(config.getAnimationType())) {
            return new FadeInAnimation(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 141).equals(config.getAnimationType())) {
            return new ShakeAnimation(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 29).equals(config.getAnimationType())) {
            return new FadeAnimator(view, config);
        }else if (NativeStringDecoder.decodeString(new byte[]{}, 136).equals(config.getAnimationType())) {
            return new PulseAnimator(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 65).equals(config.getAnimationType())) {
            return new AlphaAnimation2(view, config);
        }else if (NativeStringDecoder.decodeString(new byte[]{}, 90).equals(config.getAnimationType())) {
            return new ExpandAnimator(view, config);
        }else if (NativeStringDecoder.decodeString(new byte[]{}, 131).equals(config.getAnimationType())) {
            return new RotateAnimation(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 173).equals(config.getAnimationType())) {
            return new SlideInAnimation(view, config);
        }else if (StringDecodeKt.decodeString(new byte[]{}, 181).equals(config.getAnimationType())) {
            return new ImageClipAnimator(view, config);
        }else if (NativeStringDecoder.decodeString(new byte[]{}, 255).equals(config.getAnimationType())) {
            return new BounceAnimatorFactory(view, config);
        }

        // No key matched, so the caller gets null even though the clipping changes above have
        // already been applied.
        return null;
    }

}
