/*
 * Handles the SDK dislike dialog for one ad item. When the user picks a reason, it may report a
 * close, logs the ad id, tells the ad manager to stop that ad and destroys the item. Showing the
 * dialog only logs, and cancelling does nothing.
 */
package ad.splash;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
	public final AdItem listener;
	public DislikeCallback(AdItem listener) {
		this.listener = listener;
	}
	@Override
	public void onShow() {
		AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 5) + SdkManager.sharedInstance().getContext()); 
	}

	@Override
	public void onSelected(int position, String value, boolean enforce) {
		// Only items whose type equals this constant get a close notification. Items of other
		// types are stopped and destroyed without one.
		if (listener.getType().equals(StringDecodeKt.decodeString(new byte[] {}, 17))) { 
            listener.notifyClose();
        } 
		String msg = StringDecodeKt.decodeString(new byte[] {}, 197) + listener.getAdId(); 
		AppLog2.debug(NativeStringDecoder.decodeString(new byte[] {}, 230), msg); 
		AdManager2.getDefault().stopAd(listener.getAdId()); 
		listener.destroy();
	}

	@Override
	public void onCancel() {
	}
}
