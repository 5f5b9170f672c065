// Stand-in for the Pangle SDK's own missing internals: the listener that the reward dialog modes
// (DialogMode and its subclasses) and the reward pages hand to a dialog; written from those
// callers. Each answer is optional (the callers override some and call super on others).
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

public abstract class RewardExtraCallback {
    public void onConfirm() {
    }

    public void onClose() {
    }

    public void onCancel() {
    }

    public void onShown() {
    }

    public void onComplete() {
    }

    public void onNegative() {
    }

    public void onPositive() {
    }

    public void onReward(int count) {
    }
}
