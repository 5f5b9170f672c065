/*
 * Register callback given to NativeAdData after express rendering; registerAd does nothing because
 * clicks are reported through the express ad's interaction listener.
 */
package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.nativead.view.AdActionIds;

import java.util.List;

public class NoopNativeAdRegister implements AdActionIds.AdRegisterCallback {
        @Override
        public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
            // 不需要
        }
    }
