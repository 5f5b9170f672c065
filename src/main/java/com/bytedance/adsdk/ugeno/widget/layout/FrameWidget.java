/*
 * Backs a frame-layout widget with a UGFrameLayout that is bound back to this widget. Five
 * specific attribute keys are also sent to applyAttribute after the group base has handled them;
 * render adds nothing to the base.
 */
package com.bytedance.adsdk.ugeno.widget.layout;

import android.content.Context;

import com.bytedance.adsdk.ugeno.layout.GroupView;
import com.bytedance.adsdk.ugeno.widget.frame.UGFrameLayout;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 帧布局组件的抽象实现。
 */
public abstract class FrameWidget extends GroupView<UGFrameLayout> {

    public FrameWidget(Context context) {
        super(context);
    }

    @Override
    public UGFrameLayout createView() {
        UGFrameLayout frameLayout = new UGFrameLayout(context);
        frameLayout.bindWidget(this);
        return frameLayout;
    }

    @Override
    public void render() {
        super.render();
    }

    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        // 这几个属性额外交给 applyAttribute 处理
        if (key.equals(StringDecodeKt.decode(new byte[]{}, 50))
                || key.equals(StringDecodeKt.decode(new byte[]{}, 116))
                || key.equals(StringDecodeKt.decode(new byte[]{}, 125))
                || key.equals(NativeStringDecoder.decode(new byte[]{}, 73))
                || key.equals(NativeStringDecoder.decode(new byte[]{}, 143))) {
            // This runs only after super.setAttribute, so applyAttribute always sees a key the
            // base class has already handled.
            applyAttribute(key, value);
        }
    }

}
