package ad.splash;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.sdk.core.nativead.NativeAdLayout;

import java.util.List;

public class NoopNativeAdRegister implements NativeAdLayout.AdRegisterCallback {
        @Override
        public void registerAd(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams params) {
            // 不需要
        }
    }
