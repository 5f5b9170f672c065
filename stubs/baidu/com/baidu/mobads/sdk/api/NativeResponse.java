/* Stand-in for the Baidu Mobads SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One self-rendered ad: plain texts, no images; clicks come from the registered views. */
public class NativeResponse extends StandIn {
    public interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    public interface AdShakeViewListener {
        void onDismiss();
    }

    private final Context context;

    NativeResponse(Context context) {
        this.context = context;
    }

    public String getTitle() { return "Ad"; }

    public String getDesc() { return ""; }

    public String getIconUrl() { return ""; }

    public String getImageUrl() { return ""; }

    public List<String> getMultiPicUrls() { return new ArrayList<>(); }

    public String getVideoUrl() { return ""; }

    public boolean isNeedDownloadApp() { return false; }

    /** A plain placeholder for the shake view. */
    public View renderShakeView(int width, int height, AdShakeViewListener l) { return new View(context); }

    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews, final AdInteractionListener l) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        l.onAdClick();
                    }
                });
            }
        }
        l.onADExposed();
    }
}
