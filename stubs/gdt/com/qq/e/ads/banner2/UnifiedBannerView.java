/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

/** A plain placeholder view that stands for a banner. */
public class UnifiedBannerView extends FrameLayout {
    private final Price price = new Price();
    private final UnifiedBannerADListener listener;
    private boolean exposed;

    private static final class Price extends LiteAbstractAD {
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void loadAD() {
        post(new Runnable() {
            @Override
            public void run() {
                if (price.isDestroyed()) return;
                listener.onADReceive();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !price.isDestroyed()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    @Override
    public boolean performClick() {
        listener.onADClicked();
        return super.performClick();
    }

    public void close() { listener.onADClosed(); }

    public int getECPM() { return price.getECPM(); }

    public String getECPMLevel() { return price.getECPMLevel(); }

    public Map<String, Object> getExtraInfo() { return price.getExtraInfo(); }

    public String getApkInfoUrl() { return ""; }

    public void sendWinNotification(int p) { price.sendWinNotification(p); }

    public void sendLossNotification(int p, int reason, String winner) { price.sendLossNotification(p, reason, winner); }

    public int getWinPrice() { return price.getWinPrice(); }

    public int getLossPrice() { return price.getLossPrice(); }

    public void destroy() { price.destroy(); }
}
