/*
 * Holds native ad state per slot in SparseArrays keyed by int ids, plus flags for the active slot,
 * dislike handling, loading and ad height. Closing and disliking share one release path that
 * recycles the slot and tears down its layout.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import ad.overlay.AdItem;
import ads.nativead.view.NativeAdData;
import app.notify.toast.ViewUtils;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class NativeAdCache {
    public int activeId = -1;
    public boolean dislikeEnabled = true;
    public boolean loadingNative = false;
    public int adHeight = 0;

    public SparseArray<TTNativeAd> nativeAds = new SparseArray<>();
    public SparseArray<NativeAdData> nativeAdData = new SparseArray<>();
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    public SparseArray<TTNativeAd> ttAds = new SparseArray<>();
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    public void release(AdItem slot) {
        slot.recycle();

        // The layout is looked up by slot id. When none is stored, only the removal below runs,
        // and SparseArray.remove does nothing for a missing key.
        FrameLayout layout = layouts.get(slot.getSlotId());
        if (layout != null) {
            layout.removeAllViews();
            ViewUtils.recycleView(layout);
        }

        layouts.remove(slot.getSlotId());
        // Any release turns dislikeEnabled off for the whole cache, not just for this slot.
        dislikeEnabled = false;
    }

    public void closeAd(AdItem slot) {
        release(slot);
    }

    /** The user disliked the banner: it goes away. */
    public void onDislike(AdItem slot) {
        release(slot);
    }
}
