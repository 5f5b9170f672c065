/*
 * A deprecated FrameLayout that keeps a close-click listener. The one-argument constructor
 * delegates with null ad data.
 */
package ads.nativead.view;

import android.content.Context;
import android.widget.FrameLayout;

import ad.overlay.AdHost;
import ad.overlay.AdItem;

@Deprecated
public class NativeAdContainer2 extends FrameLayout {
  private ClickCloseListener closeListener;

  @Deprecated public NativeAdContainer2(Context context) {
    this(context, null);
  }

  /**
   * adData is not stored; only the context reaches FrameLayout.
   */
  public NativeAdContainer2(Context context, NativeAdData adData) {
    super(context);
  }

  @Deprecated public void renderView(NativeAdData mNativeAd, boolean useCustom4App,
      boolean showAdBtn) {

  }

  public void showAd(AdItem item, AdHost host) {}

  public void closeAd() {}


  /**
   * Close-click callback, stored through setClickCloseListener.
   */
  public interface ClickCloseListener {
    void onCloseClick();
  }

  @Deprecated public void setClickCloseListener(ClickCloseListener listener) {
    closeListener = listener;
  }
}
