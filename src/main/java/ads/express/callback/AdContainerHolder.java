/*
 * Holds the most recently constructed instance in a static field, and on request posts a task
 * through MainThread2 that detaches the ad container view from its parent.
 */
package ads.express.callback;

import android.widget.RelativeLayout;

import app.assets.config.MainThread2;
import app.notify.toast.ViewUtils;

public class AdContainerHolder {
    /**
     * Each constructor call overwrites this, so it always refers to the newest holder.
     */
    public static AdContainerHolder instance;
    public RelativeLayout adContainer;
    public RelativeLayout rootLayout;

    public AdContainerHolder() {
        instance = this;
    }

    public void refreshContainer() {
        MainThread2.post2(new Runnable() {
            public void run() {
                // Checked inside the task, so the container as it is when the task runs is used,
                // not as it was when it was posted.
                if (AdContainerHolder.this.adContainer != null) {
                    ViewUtils.removeFromParent(AdContainerHolder.this.adContainer);
                }
            }
        });
    }
}
