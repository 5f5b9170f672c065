package ads.nativead.template;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ad.view.overlay.AdContainerView;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;

/**
 * Two native ads side by side (com.ads.AdManager, dialog style at height 27): [content] is the JSON
 * list of the two items; each loaded one is drawn with the feed template. Closing closes both.
 */
public class DualAdView extends AdContainerView {

    private final List<NativeAdView3> parts = new ArrayList<>();

    public DualAdView(@NonNull Context context, String content) {
        super(context, null);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (AdItem item : AdManager2.getDefault().parseAds(content)) {
            AdActionIds loader = AdManager2.getDefault().findLoader(item);
            if (loader instanceof NativeAdData) {
                NativeAdView3 part = new NativeAdView3(context, (NativeAdData) loader);
                parts.add(part);
                row.addView(part, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        addView(row);
    }

    /** The number of the two ads that had a loaded native ad to draw. */
    public int getPartCount() {
        return parts.size();
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean isAdReady() {
        return !parts.isEmpty();
    }

    @Override
    public void renderAd(AdHost host) {
        for (NativeAdView3 part : parts) {
            part.isAdReady();
        }
        bindAdText(host, getAdType());
    }

    @Override
    public void closeAd() {
        for (NativeAdView3 part : parts) {
            part.closeAd();
        }
        super.closeAd();
    }

    @Override
    public void setImageViewParams(Bitmap bitmap) {
    }

    @Override
    public void setMediaViewParams(View mediaView) {
    }
}
