/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;

/** What the stand-in ads share: answers posted to the main thread, a price level, bidding notices. */
abstract class StandIn {
    /** The price level (in cents, as text) that the stand-in ads bid with. */
    static String standInEcpmLevel = "100";

    LinkedHashMap<String, Object> biddingWin;
    LinkedHashMap<String, Object> biddingLoss;

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void postDelayed(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    public String getECPMLevel() { return standInEcpmLevel; }

    public void biddingSuccess(LinkedHashMap<String, Object> params, Object callback) { biddingWin = params; }

    public void biddingFail(LinkedHashMap<String, Object> params) { biddingLoss = params; }

    public void biddingFail(LinkedHashMap<String, Object> params, Object callback) { biddingLoss = params; }

    public LinkedHashMap<String, Object> getBiddingWin() { return biddingWin; }

    public LinkedHashMap<String, Object> getBiddingLoss() { return biddingLoss; }
}
