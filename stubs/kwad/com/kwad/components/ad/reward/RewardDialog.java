/*
 * Stands for the Kuaishou ad SDK's reward screen's confirm dialog (com.kwad.components.ad.reward.RewardDialog), an SDK
 * internal not in this tree: a dialog's settings (its style and the mission text it names) and the callback that the
 * reward flow gives it. The dialog itself is shown by RewardAdInfo.showDialog.
 */
package com.kwad.components.ad.reward;

public final class RewardDialog {
    private RewardDialog() {
    }

    public static Config createConfig(RewardAdInfo rewardAdInfo, String missionId) {
        return new Config(missionId);
    }

    public static final class Config {
        public final String missionId;

        Config(String missionId) {
            this.missionId = missionId;
        }

        /** The dialog's style: 0, the plain confirm dialog (no template style here). */
        public int getStyle() {
            return 0;
        }
    }

    public static class Callback {
        public void onDialogShow() {
        }

        public void onDialogClose(boolean isH5) {
        }

        public void onContinuePlay() {
        }

        public void onActionClick() {
        }

        public void onItemClick(int itemClickType, int sceneType) {
        }

        public void onDialogHidden() {
        }
    }
}
