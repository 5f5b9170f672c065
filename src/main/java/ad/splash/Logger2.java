package ad.splash;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.FrameLayout;

import ad.overlay.AdItem;
import ads.nativead.view.NativeAdData;
import app.notify.toast.ViewUtils;
import com.bytedance.sdk.openadsdk.TTNativeAd;

public class Logger2 {
    public int activeId = -1;
    public boolean enabled = true;

    public SparseArray<NativeAdData> nativeAds = new SparseArray<>();
    public SparseArray<Bitmap> bitmaps = new SparseArray<>();
    public SparseArray<TTNativeAd> ttAds = new SparseArray<>();
    public SparseArray<FrameLayout> layouts = new SparseArray<>();

    public void release(AdItem slot) {
        slot.recycle();

        FrameLayout layout = layouts.get(slot.getSlotId());
        if (layout != null) {
            layout.removeAllViews();
            ViewUtils.recycleView(layout);
        }

        layouts.remove(slot.getSlotId());
        enabled = false;
    }
}
