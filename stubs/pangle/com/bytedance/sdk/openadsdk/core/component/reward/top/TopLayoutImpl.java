// Stand-in for the Pangle SDK's own missing internals: the reward screen's top bar view
// (RewardTopController puts it in its layout's TopProxyLayout); a plain empty frame: no buttons,
// nothing visible to skip or close.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.config.AdModel;

public class TopLayoutImpl extends FrameLayout implements TopLayout {
    public TopLayoutImpl(Context context) {
        super(context);
    }

    public TopLayoutImpl init(AdModel material) {
        return this;
    }

    @Override
    public void setShowSound(boolean show) {
    }

    @Override
    public void setDislikeLeft(boolean left) {
    }

    @Override
    public void setSoundMute(boolean mute) {
    }

    @Override
    public void setShowDislike(boolean show) {
    }

    @Override
    public void setShowAgain(boolean show) {
    }

    @Override
    public void setShowBack(boolean show) {
    }

    @Override
    public boolean getSkipOrCloseVisible() {
        return false;
    }

    @Override
    public void dismiss() {
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public void show() {
    }

    @Override
    public void setVisible(boolean visible) {
    }

    @Override
    public void setTopInfo(boolean skipVisible, String content, String countDownDesc, boolean soundValid, boolean soundMute) {
    }

    @Override
    public void update() {
    }

    @Override
    public void setListener(TopLayoutListener listener) {
    }

    @Override
    public void setPlayAgainEntranceText(String text) {
    }
}
