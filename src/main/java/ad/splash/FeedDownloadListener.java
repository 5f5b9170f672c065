/*
 * Forwards one ad's app-download events from the SDK to the download listener stored on its
 * NativeAdData. Each event is skipped when no listener is set, and idle and paused events are
 * ignored.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ads.nativead.view.NativeAdData;

public class FeedDownloadListener implements TTAppDownloadListener {
    public final NativeAdData adData;

    public FeedDownloadListener(NativeAdData adData) {
        this.adData = adData;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long total, long current, String fileName, String appName) {
        if (adData.getDownloadListener() != null) {
            // Progress is reported as a whole percentage, and a total of 0 is skipped to avoid
            // dividing by zero. For example, 750 of 3000 gives 25.
            if (total != 0)
                adData.getDownloadListener().onProgress((int) (current * 100 / total));
        }

    }

    @Override
    public void onDownloadPaused(long total, long current, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long total, long current, String fileName, String appName) {
        // Failures report code 0, with a message that joins the file name and the app name around
        // a decoded separator.
        if (adData.getDownloadListener() != null)
            adData.getDownloadListener().onError(0, CommonUtils.newBuilderFrom(fileName).append(StringDecodeKt.decodeString(new byte[]{}, 96)).append(appName).toString());
    }

    @Override
    public void onDownloadFinished(long total, String fileName, String appName) {
        if (adData.getDownloadListener() != null)
            adData.getDownloadListener().onFinish();
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (adData.getDownloadListener() != null)
            adData.getDownloadListener().onInstalled();
    }
}
