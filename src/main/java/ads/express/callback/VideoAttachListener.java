/*
 * Ties an XNativeView's playback to window attachment, rendering it again on each attach and
 * pausing it on detach.
 */
package ads.express.callback;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

public class VideoAttachListener implements View.OnAttachStateChangeListener {

    /**
     * The video view this listener controls, which may differ from the view passed to the
     * callbacks.
     */
    public final XNativeView videoView;

    public VideoAttachListener(XNativeView videoView) {
        super();
        this.videoView = videoView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        videoView.pause();
    }
}
