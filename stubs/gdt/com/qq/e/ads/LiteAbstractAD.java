/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/** The part shared by the stand-in ads: a price, extra info, and the win/loss notices received. */
public abstract class LiteAbstractAD {
    /** The price (in cents) that the stand-in ads bid with. */
    public static int standInEcpm = 100;

    private final Map<String, Object> extraInfo = new HashMap<>();
    private int ecpm = standInEcpm;
    private int winPrice = -1;
    private int lossPrice = -1;
    private int lossReason = -1;
    protected boolean destroyed;

    protected static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public int getECPM() { return ecpm; }

    public String getECPMLevel() { return String.valueOf(ecpm); }

    public Map<String, Object> getExtraInfo() { return extraInfo; }

    public String getApkInfoUrl() { return ""; }

    public void sendWinNotification(int price) { winPrice = price; }

    public void sendLossNotification(int price, int reason, String winnerId) {
        lossPrice = price;
        lossReason = reason;
    }

    public int getWinPrice() { return winPrice; }

    public int getLossPrice() { return lossPrice; }

    public int getLossReason() { return lossReason; }

    public void destroy() { destroyed = true; }

    public boolean isDestroyed() { return destroyed; }
}
