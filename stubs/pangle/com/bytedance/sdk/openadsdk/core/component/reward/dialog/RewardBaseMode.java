// Stand-in for the Pangle SDK's own missing internals: the base of the reward dialog modes, the
// carried DialogMode under the name its subclasses extend; written from those subclasses and the
// reward pages that call them, with the members they use. show is the pages' name for execute;
// isShowing/dismiss act on the dialog of the last result.
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.config.AdExtraData;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;

import java.util.Map;

public abstract class RewardBaseMode extends DialogMode {
    public boolean available;
    public Map<String, Object> baseExtras;
    public Map<String, Object> extraParams;
    public String jsonOverride;
    public String jsonFallback;
    public String extraRewardSource;
    public int count;
    public boolean isCount;
    public boolean skippable;
    public boolean horizontal;

    public RewardBaseMode(Activity activity, AdModel2 adContext) {
        super(activity, adContext);
    }

    public RewardBaseMode(Activity activity, AdModel2 adContext, AdExtraData rewardConfig) {
        super(activity, adContext, rewardConfig);
        this.extraData = rewardConfig;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public DialogResult show(RewardExtraCallback callback) {
        lastResult = execute(callback);
        return lastResult;
    }

    public boolean isShowing() {
        return lastResult != null && lastResult.isDialogShowing();
    }

    public void dismiss() {
        if (lastResult != null) {
            lastResult.dismissDialog();
        }
    }

    // RewardExtraPage's names: the mode's reward config, the seconds played so far, a click on a
    // widget of its dialog (nothing to do here).
    public AdExtraData extraData;
    public int playTime;

    public void onWidgetClick(com.bytedance.sdk.openadsdk.core.widget.WidgetView widgetView) {
    }

    // (SwipeVideoPage, for ConfirmDialogController) the dialog's style from the page: kept, the tip dialog has one look.
    public int style;

    public void setStyle(int style) {
        this.style = style;
    }
}
