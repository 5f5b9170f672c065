/* Stand-in for the GDT (Tencent Ads) SDK public API that the app calls: no network; a load answers
 * through the given listener with a plain ad whose view is a plain placeholder. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain placeholder view for the ad's video. */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
