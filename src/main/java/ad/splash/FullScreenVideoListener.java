/*
 * Passes a full-screen video ad's interaction callbacks on to the one AdItem slot it was built
 * for, marking show, click and close on it and reporting shows to Inspent. On close it also drops
 * the slot from the loader's adCache and recycles it, so the slot should not be used after
 * onAdClose.
 */
package ad.splash;

import android.widget.Toast;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import app.assets.config.AppLog;
import app.codec.strings.StringDecodeKt;
import com.ads.headline.HeadlineAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.natives.codec.strings.NativeStringDecoder;

public class FullScreenVideoListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoLoader adManager;
    public final AdItem slot;

    public FullScreenVideoListener(FullScreenVideoLoader adManager, AdItem slot) {
        this.adManager = adManager;
        this.slot = slot;
    }

    @Override
    public void onAdShow() {
        slot.markShown();
        Inspent.tjShowEvent(slot);
    }


    @Override
    public void onAdVideoBarClick() {
        // The toast takes its context from AdManager2's application rather than from an activity.
        Toast.makeText(AdManager2.getDefault().getApplication(), StringDecodeKt.decodeString(new byte[]{}
        , 25), Toast.LENGTH_SHORT).show();
        slot.markClicked();
    }

    @Override
    public void onAdClose() {
        AppLog.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
        , 48));
        slot.markClosed();
        // This removes the cache entry keyed by the slot's id. It runs before recycle(), so the id
        // is read while the slot is still intact.
        adManager.adCache.remove(slot.getSlotId());
        slot.recycle();
    }

    @Override
    public void onVideoComplete() {
        AppLog.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
        , 171));
    }

    @Override
    public void onSkippedVideo() {
        AppLog.logDebug(HeadlineAdapter.TAG, NativeStringDecoder.decode(new byte[]{}
        , 226));
    }
}
