// Stand-in for the Pangle SDK's own missing internals: the base of the playable ad's reward dialog
// modes (PlayableAdMode), over the playable's AdModel; written from that subclass, with the members
// it uses. Nothing is prepared here: a dialog is not shown, the data is not valid.
package com.bytedance.sdk.openadsdk.core.component.reward.business.mode.playable;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.component.reward.dialog.DialogMode;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardExtraCallback;
import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel;

import java.util.Map;

public abstract class PlayableBase {
    public Activity activity;
    public AdModel adInfo;
    public AdExtraData adExtras;
    public String rewardSource;
    public String rewardTag;
    public Map<String, Object> extras;

    public PlayableBase(Activity activity, AdModel adInfo, AdExtraData adExtras) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.adExtras = adExtras;
    }

    public float getRatio() {
        return 0F;
    }

    public DialogMode.DialogResult prepare(RewardExtraCallback callback) {
        return new DialogMode.DialogResult(false, 0, "");
    }

    public DialogMode.DialogResult showDialog(RewardExtraCallback callback) {
        return new DialogMode.DialogResult(false, 0, "");
    }

    public int getType() {
        return 0;
    }

    public boolean isDataValid() {
        return false;
    }

    public abstract String getTag();

    // PlayableDialogMode's names: made without a reward config; its dialog's pause, resume and dismiss
    // (no dialog here: nothing to do, none showing).
    public PlayableBase(Activity activity, AdModel adInfo) {
        this(activity, adInfo, null);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void dismiss() {
    }

    public boolean isShowing() {
        return false;
    }
}
