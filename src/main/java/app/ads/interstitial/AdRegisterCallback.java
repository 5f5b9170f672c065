/*
 * Connects a rendered express ad view to the container it is shown in. When the container is
 * registered, it reports the bid as won, using the ECPM of the view cached for this ad item. It
 * then removes that view from the loader's cache and waits for the first layout pass to record the
 * container width.
 */
package app.ads.interstitial;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

import ads.nativead.view.AdActionIds;

public class AdRegisterCallback implements AdActionIds.RegisterListener {
    public final NativeExpressADView adView;
    public final ExpressAdListener listener;

    public AdRegisterCallback(ExpressAdListener expressAdListener, NativeExpressADView nativeExpressADView) {
        this.listener = expressAdListener;
        this.adView = nativeExpressADView;
    }

    @Override
    public void registerAd(ViewGroup viewGroup, List<View> list, FrameLayout.LayoutParams layoutParams) {
        // A null container does nothing: no win notice is sent and the cached view stays in the
        // loader's map.
        if (viewGroup != null) {
            this.adView.sendWinNotification(((NativeExpressADView) NativeExpressLoader.getAdViews(this.listener.loader).get(this.listener.adItem.getId())).getECPM());
            // Removing the entry here means a later NativeExpressLoader.discardAd for this item
            // finds no view and sends no loss notice.
            NativeExpressLoader.getAdViews(this.listener.loader).remove(this.listener.adItem.getId());
            viewGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewSizeListener(this, viewGroup));
        }
    }
}
