package app.ads.baidu;

import android.util.Log;

import com.baidu.mobads.sdk.api.SplashInteractionListener;

import ads.express.callback.AdContainerHolder;
import app.notify.toast.ViewUtils;

/**
 * Events of the Baidu cold-start splash that {@code BaiduAdAdapter.openSplash} loads and shows in the
 * holder's container: once the splash is dismissed or fails, the container and its frame are taken away.
 */
public class SplashAdListener implements SplashInteractionListener {
    private static final String TAG = "BaiduSplash";
    public final AdContainerHolder holder;
    public final String posId;

    public SplashAdListener(AdContainerHolder holder, String posId) {
        this.holder = holder;
        this.posId = posId;
    }

    @Override
    public void onADLoaded() {
        Log.d(TAG, "loaded " + posId);
    }

    @Override
    public void onAdFailed(String msg) {
        Log.d(TAG, "failed " + posId + ": " + msg);
        end();
    }

    @Override
    public void onAdPresent() {
    }

    @Override
    public void onAdExposed() {
    }

    @Override
    public void onAdDismissed() {
        end();
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdCacheSuccess() {
    }

    @Override
    public void onAdCacheFailed() {
    }

    @Override
    public void onLpClosed() {
    }

    @Override
    public void onAdSkip() {
        end();
    }

    /** The container leaves the frame and the frame the screen: the next splash inflates a new frame. */
    private void end() {
        holder.refreshContainer();
        ViewUtils.removeFromParent(holder.rootLayout);
        holder.rootLayout = null;
    }
}
