package ad.view.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ad.overlay.AdHost;
import ad.overlay.AdItem;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;

/**
 * Base of the app's self-rendered ad templates: a frame that holds one native ad's data (the slot)
 * and its item (the tracker). The template builds its views in {@link #initViews()}; when the ad's
 * picture or media is in place ({@link #closed} set) it is registered with the network and laid in
 * the host. Closing takes it off the screen, tells the item and the close listener.
 */
public abstract class BaseAdView extends FrameLayout implements AdDisplay {
    public final NativeAdData slot;
    public final AdItem tracker;
    /** The templates' other name for {@link #tracker}. */
    protected final AdItem adItem;
    /** The templates' other name for {@link #slot}. */
    public final NativeAdData nativeAdData;
    /** The template's views for the network's registration (set by initViews). */
    protected ViewBinder.Builder viewBinder;
    /** The views that take the ad's clicks. */
    protected final List<View> childViews = new ArrayList<>();
    /** The ad's picture or media is in place: the ad can be registered and shown. */
    protected boolean closed;
    protected boolean showing;
    private OnCloseListener onCloseListener;
    /** A template's running animation (a pulsing button), stopped when the ad closes. */
    protected android.animation.Animator animator;

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdData nativeAdData) {
        super(context, attrs, defStyleAttr);
        this.slot = nativeAdData;
        this.tracker = nativeAdData == null ? null : nativeAdData.getAdItem();
        this.adItem = tracker;
        this.nativeAdData = nativeAdData;
        initViews();
    }

    /** Builds the template's views; templates that call it {@link #setupLayout()} override that instead. */
    public void initViews() {
        setupLayout();
    }

    public void setupLayout() {
        setupViews();
    }

    public void setupViews() {
    }

    /** Lays the views out for the ad; the templates' other names for it follow. */
    public boolean isAdReady() {
        return updateAdCoordinates();
    }

    public boolean updateAdCoordinates() {
        return applyLayoutParams();
    }

    public boolean updateNatAdCoordinates() {
        return updateAdCoordinates();
    }

    public boolean applyLayoutParams() {
        return computeLayout();
    }

    public boolean computeLayout() {
        return true;
    }

    public abstract void setAdResources(AdHost host);

    public abstract void renderAd(AdHost host);

    public abstract void bindAdText(AdHost host, String adType);

    /** Binds the shown ad in the host: the templates that take more to bind override this. */
    public void bindAd(AdHost host, String adType) {
        bindAdText(host, adType);
    }

    /** The form a template takes with the ad's item: laid in the app's current screen. */
    public void bindAdText(AdItem item, String adType) {
        bindAdText((AdHost) null, adType);
    }

    public abstract void registerView(ViewBinder binder);

    public abstract void setImageViewParams(Bitmap bitmap);

    public abstract void setMediaViewParams(View mediaView);

    /** The tag the template lays its view under in the host: the ad's type. */
    public String getAdType() {
        return tracker == null ? "" : tracker.getType();
    }

    @Override
    public void showAd(AdHost host) {
        showing = true;
        renderAd(host);
    }

    @Override
    public void closeAd() {
        showing = false;
        if (animator != null) {
            animator.cancel();
        }
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (tracker != null) {
            tracker.onClosed();
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    /** A click on the ad from outside the template (com.ads.AdManager.onAdClick), as on its first click view. */
    @Override
    public void onClick() {
        if (slot != null) {
            slot.handleAction(ads.nativead.view.AdActionIds.ACTION_CLICK, childViews.isEmpty() ? this : childViews.get(0));
        } else if (tracker != null) {
            tracker.onClicked();
        }
    }

    @Override
    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }
}
