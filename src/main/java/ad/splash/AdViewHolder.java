package ad.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.notify.toast.ViewUtils;

/**
 * The cold-start Pangle splash (HeadlineAdapter.openSplash): the splash layout laid over the launch
 * activity, the frame the splash ad is drawn into, the code id it loads, whether it is showing.
 * Created once; the instance is shared.
 */
public class AdViewHolder {
    public static AdViewHolder instance;

    public String slotId;
    public boolean loaded;
    public boolean showing;
    public RelativeLayout containerLayout;
    public FrameLayout adFrame;

    public AdViewHolder() {
        instance = this;
    }

    /** Ends the splash: the ad is dropped and the splash layout taken off the screen. */
    public void close() {
        showing = false;
        if (adFrame != null) {
            adFrame.removeAllViews();
        }
        if (containerLayout != null) {
            containerLayout.setVisibility(View.GONE);
            ViewUtils.removeFromParent(containerLayout);
        }
    }
}
