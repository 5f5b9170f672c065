/*
 * Handles loading and rendering of a splash ad for a view holder. Load and render failures are
 * logged, reported as failed for the holder's slot, and then close the holder. A successful render
 * reports rendered, puts the ad's view into the holder's frame, and installs a listener that
 * reports clicks and shows and closes the holder on ad close. A successful load only logs, because
 * the view is used only after rendering succeeds.
 */
package ad.splash;

import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;
import app.codec.strings.StringDecodeKt;

/**
 *splash 的加载与渲染回调
 */
public class SplashListener implements TTAdNative.CSJSplashAdListener {
	public final AdViewHolder owner;

	public SplashListener(AdViewHolder opener) {
		this.owner = opener;
	}



	@Override
	public void onSplashLoadFail(CSJAdError error) {
		AppLog2.debug(HeadlineAdapter.TAG,   NativeStringDecoder.decodeString(new byte[] {}, 133) + error.getCode() + NativeStringDecoder.decodeString(new byte[] {}, 4) + error.getMsg()); 
		// Failure is reported with the holder's slot id before the holder is closed. The
		// render-failure callback below follows the same order.
		AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[] {}, 51), AdItem.AdEvent.FAILED, owner.slotId); 
		owner.close();
	}

	@Override
	public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
		AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 25) + error.getMsg() + NativeStringDecoder.decodeString(new byte[] {}, 70) + error.getCode()); 
		AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[] {}, 205), AdItem.AdEvent.FAILED, owner.slotId); 
		owner.close();
	}

	@Override
	public void onSplashRenderSuccess(CSJSplashAd splashAd) {
		AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[] {}, 255) + splashAd.getInteractionType()); 
		AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[] {}, 19), AdItem.AdEvent.RENDERED, owner.slotId); 

		// Without a container the render is still reported, but the view is never attached and no
		// listener is set. As a result, this callback will not close the holder.
		if (owner.containerLayout == null) {
			AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[] {}, 35) + false + (owner.containerLayout == null)); 
			return;
		}

		View splashView = splashAd.getSplashView();
		// Clearing the frame first means a repeat render replaces the earlier splash view instead
		// of stacking on it.
		owner.adFrame.removeAllViews();
		owner.adFrame.addView(splashView);
		 
		splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
			@Override
			public void onSplashAdClick(CSJSplashAd splashAd) {
				AppLog2.debug(HeadlineAdapter.TAG,StringDecodeKt.decodeString(new byte[] {}, 117)); 
				AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[] {}, 48), AdItem.AdEvent.CLICKED, owner.slotId); 
			}


			@Override
			public void onSplashAdShow(CSJSplashAd splashAd) {
				AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 73)); 
				// The showing flag is set only here, once the SDK reports the ad as displayed.
				owner.showing = true;
				AdItem.reportEvent(NativeStringDecoder.decodeString(new byte[] {}, 217), AdItem.AdEvent.SHOWN, owner.slotId); 
			}

			@Override
			public void onSplashAdClose(CSJSplashAd splashAd, int closeType) {
				AppLog2.debug(HeadlineAdapter.TAG,NativeStringDecoder.decodeString(new byte[] {}, 202)); 
				owner.close();
			}
		});
	}

	@Override
	public void onSplashLoadSuccess(CSJSplashAd splashAd) {
		AppLog2.debug(HeadlineAdapter.TAG,StringDecodeKt.decodeString(new byte[] {}, 44)); 
	}
}
