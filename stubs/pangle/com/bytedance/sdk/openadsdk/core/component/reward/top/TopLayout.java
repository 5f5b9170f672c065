// Stand-in for the Pangle SDK's own missing internals: the reward screen's top bar (skip/close,
// sound, dislike, back, play-again) as RewardTopController drives it; written from that caller.
package com.bytedance.sdk.openadsdk.core.component.reward.top;

import android.view.View;

public interface TopLayout {
    void setShowSound(boolean show);

    void setDislikeLeft(boolean left);

    void setSoundMute(boolean mute);

    void setShowDislike(boolean show);

    void setShowAgain(boolean show);

    void setShowBack(boolean show);

    boolean getSkipOrCloseVisible();

    void dismiss();

    View getCloseButton();

    void show();

    void setVisible(boolean visible);

    void setTopInfo(boolean skipVisible, String content, String countDownDesc, boolean soundValid, boolean soundMute);

    void update();

    void setListener(TopLayoutListener listener);

    void setPlayAgainEntranceText(String text);
}
