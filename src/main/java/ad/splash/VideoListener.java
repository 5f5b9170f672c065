/*
 * Relays one feed ad's video playback callbacks to the media listener on its NativeAdData,
 * skipping each event when no listener is set. FeedAdListener attaches it only for the video image
 * modes. Load, start, pause, resume, completion and progress pass through unchanged.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.natives.codec.strings.NativeStringDecoder;
import ads.nativead.view.NativeAdData;

public class VideoListener implements TTFeedAd.VideoAdListener {
    public final NativeAdData adData;

    public VideoListener(NativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoLoad();
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        // The SDK error code is kept, and the extra code is added to the message after a decoded
        // prefix.
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoError(errorCode, NativeStringDecoder.decodeString(new byte[]{}, 185) + extraCode);
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoAdStartPlay();
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoAdPaused();
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoAdContinuePlay();
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        // Current position and duration are forwarded as given, with no unit conversion.
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onProgressUpdate(current, duration);
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        if (adData.getMediaListener() != null)
            adData.getMediaListener().onVideoAdComplete();
    }
}
