package ad.splash;

import android.view.View;

import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

/**
 * Render and interaction listener of a Pangle express banner opened in a host: the rendered view is
 * kept in the banner cache under the item's index and laid into the host; show and click reach the item.
 */
public class NativeExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public final ExpressAdCache cache;
    public final AdItem item;
    public final AdHost host;

    public NativeExpressAdListener(ExpressAdCache cache, AdItem item, AdHost host) {
        this.cache = cache;
        this.item = item;
        this.host = host;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppLog2.debug(HeadlineAdapter.TAG, "express banner clicked");
        item.onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        AppLog2.debug(HeadlineAdapter.TAG, "express banner shown");
        item.onShown();
        Inspent.tjShowEvent(item);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        AppLog2.debug(HeadlineAdapter.TAG, "express banner render failed: " + code + " " + msg);
        cache.ads.remove(item.getIndex());
        item.reportFailure(String.valueOf(code), msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AppLog2.debug(HeadlineAdapter.TAG, "express banner rendered " + width + "x" + height);
        cache.views.put(item.getIndex(), view);
        host.addAdView(view, item.getType());
    }
}
