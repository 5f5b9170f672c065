/*
 * Video-event listener attached to each express ad before rendering; every callback is empty
 * except the retry click, which only writes a debug line under the adapter tag.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.HeadlineAdapter;
import app.codec.strings.StringDecodeKt;

public class ExpressVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {
    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {

    }

    @Override
    public void onVideoAdStartPlay() {

    }

    @Override
    public void onVideoAdPaused() {

    }

    @Override
    public void onVideoAdContinuePlay() {

    }

    @Override
    public void onProgressUpdate(long current, long duration) {

    }

    @Override
    public void onVideoAdComplete() {

    }

    @Override
    public void onClickRetry() {
        // Logs through android.util.Log directly rather than AppLog2.
        android.util.Log.d(HeadlineAdapter.TAG,  StringDecodeKt.decodeString(new byte[]{}, 219));
    }
}
