/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;

import java.util.Map;

/** A plain placeholder view that stands for an express ad. */
public class NativeExpressADView extends FrameLayout {
    /** What the ad shows: its pattern type. */
    public static class BoundData {
        public int getAdPatternType() { return 1; }
    }

    private final Price price = new Price();
    private final NativeExpressAD.NativeExpressADListener listener;
    private NativeExpressMediaListener mediaListener;
    private boolean exposed;

    private static final class Price extends LiteAbstractAD {
    }

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        // answered on the main thread whether or not the view is on screen yet (a view's own post waits for a window)
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!price.isDestroyed()) listener.onRenderSuccess(NativeExpressADView.this);
            }
        });
    }

    public void preloadVideo() {
    }

    public void setMediaListener(NativeExpressMediaListener l) { mediaListener = l; }

    public BoundData getBoundData() { return new BoundData(); }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!exposed && !price.isDestroyed()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    @Override
    public boolean performClick() {
        listener.onADClicked(this);
        return super.performClick();
    }

    /** The user closed it with its close button. */
    public void close() { listener.onADClosed(this); }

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
