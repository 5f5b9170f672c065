/*
 * A deprecated FrameLayout whose root view is the layout itself, so background changes apply to
 * this view. It also holds a ViewBinder, returned by getViewBinder, and a close-click listener set
 * through setClickCloseListener.
 */
package ads.nativead.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

@Deprecated
public class NativeAdLayout extends FrameLayout {

  private View rootView;
  private ViewBinder viewBinder;
  private ClickCloseListener closeListener;

  public ViewBinder getViewBinder() {
    return viewBinder;
  }

  public NativeAdLayout(Context context) {
    // Passing null selects the FrameLayout constructor that takes no attribute set.
    super(context, null);
    // rootView points at this layout, so setRootViewBg paints the layout itself.
    rootView = this;
  }

  public void renderView(NativeAdData mNativeAd, int showAd, int useCustom4App) {
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
  }


  public interface ClickCloseListener {
    void onCloseClick();
  }

  /**
   * The ARGB color goes straight to the root view's setBackgroundColor.
   */
  public void setRootViewBg(int color) {
    rootView.setBackgroundColor(color);
  }

  @Deprecated public void setClickCloseListener(ClickCloseListener listener) {
    closeListener = listener;
  }

  public void closeAd() {
  }
}
