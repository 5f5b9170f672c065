/*
 * Handles the SDK dislike dialog for one ad held by an ExpressAdCache: picking a reason removes
 * that ad from its owner and logs the reason text, cancelling only logs, and showing does nothing.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

public class DislikeCallback2 implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdCache owner;
    public final AdItem ad;
    public DislikeCallback2(ExpressAdCache owner, AdItem ad) {
        this.owner = owner;
        this.ad = ad;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // The value argument is the text of the chosen reason; position and enforce are not used.
        this.owner.removeAd(this.ad);
        AppLog2.d(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 69) + value);
    }

    @Override
    public void onCancel() {
        AppLog2.d(HeadlineAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 209));
    }
}
