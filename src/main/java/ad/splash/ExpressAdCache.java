/*
 * Keeps the express ad view and its ad object for each ad item, in two parallel sparse arrays
 * keyed by the item's index. Removing an item detaches its view, drops both entries under that
 * index and destroys the item.
 */
package ad.splash;

import android.content.res.Resources;
import android.util.SparseArray;
import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;
import ad.overlay.AdItem;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.notify.toast.ViewUtils;

/**
 * 负责保存广告的视图及实体对象
 */
public class ExpressAdCache extends AdTaskBase {
	public String slotId;
	public int position;
	public SparseArray<View> views = new SparseArray<>();
	public SparseArray<TTNativeExpressAd> ads = new SparseArray<>();

	public static int dpToPx(float dp) {
		Resources resources = SdkManager.sharedInstance().getContext().getResources();
		// Divides the value by the screen density and adds 0.5 before truncating, so the result
		// rounds to the nearest integer. For example, 301 at density 2.0 gives 150.5 + 0.5, which
		// is 151.
		return (int) (dp / resources.getDisplayMetrics().density+0.5f);
	}

	public void removeAd(AdItem obj) {
		ViewUtils.removeFromParent(views.get(obj.getIndex()));
		views.remove(obj.getIndex());
		ads.remove(obj.getIndex());
		obj.destroy();
		AppLog2.debug(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[] {}, 215)); 
	}
}
