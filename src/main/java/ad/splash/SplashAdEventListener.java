/*
 * Forwards splash lifecycle callbacks to the request held by the owning manager. Show, click and
 * close each notify that request, and close also dismisses the splash. When the owner has no
 * current request, show and click are reported as events with an empty slot instead, and close
 * only logs.
 */
package ad.splash;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.Inspent;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.assets.config.MainThread2;
import app.codec.strings.StringDecodeKt;

public class SplashAdEventListener implements CSJSplashAd.SplashAdListener {
	public final SplashAdManager owner;

	public SplashAdEventListener(SplashAdManager owner){
		this.owner = owner;
	}

	@Override
	public void onSplashAdClose(CSJSplashAd splashAd, int conversionType) {
		AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 83)); 
		if (owner.adRequest != null) {
			owner.adRequest.notifyClose();
			// The request is notified of the close before the splash is dismissed for it.
			owner.dismissSplash(owner.adRequest);
		}

		
	}

	@Override
	public void onSplashAdClick(CSJSplashAd ad) {
		AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[] {}, 167));
		if (owner.adRequest != null) {
			owner.adRequest.notifyClick();
		} else {
			AdItem.reportEvent(StringDecodeKt.decodeString(new byte[] {}, 250), AdItem.AdEvent.CLICKED, "");
		}
	}

	@Override
	public void onSplashAdShow(CSJSplashAd ad) {
		AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[] {}, 111)); 
		// The pending flag is set before the null check, so it is raised even when there is no
		// request. The delayed task reads it six seconds later.
		owner.closePending = true;
		if (owner.adRequest != null) {
			owner.adRequest.notifyShow();

			Inspent.tjShowEvent(owner.adRequest);
			MainThread2.postDelayed2(new Runnable() {
				@Override
				public void run() {
					if (!owner.closePending) {
						return;
					}
				}
			}, 6000L);
		} else {
			AdItem.reportEvent( NativeStringDecoder.decodeString(new byte[] {}, 183), AdItem.AdEvent.SHOWN, ""); 
		}
	}
}
