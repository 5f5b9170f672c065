/*
 * Adapts a container's close-button click to the ad SDK, so pressing close opens the dislike
 * dialog held in the final field.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import ads.nativead.view.NativeAdContainer2;

public class DislikeDialogListener implements NativeAdContainer2.ClickCloseListener {

    public final TTAdDislike dislikeDialog;

    public DislikeDialogListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onCloseClick() {
        dislikeDialog.showDislikeDialog();
    }
}
