/*
 * Receives app-download callbacks and logs only three of them under HeadlineAdapter.TAG: pause,
 * failure and finish. Idle, progress and installed events are accepted and ignored, so nothing
 * here keeps byte counts or state between calls.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;
import app.assets.config.AppLog;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class DownloadLogListener implements TTAppDownloadListener {

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        AppLog.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}
        , 60));
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // CommonUtils.appendDecodedString fills builder from the byte array, key 73 and appName.
        // The separator and fileName are then appended after it.
        CommonUtils.appendDecodedString(new byte[]{}, 73, builder, appName);
        AppLog.logDebug(HeadlineAdapter.TAG, builder.append(NativeStringDecoder.decode(new byte[]{}
        , 16)).append(fileName).toString());
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        StringBuilder builder = new StringBuilder();
        // This builds the message the same way as the failure log, but sends it through
        // AppLog.debug instead of logDebug.
        CommonUtils.appendDecodedString(new byte[]{}, 107, builder, appName);
        AppLog.debug(HeadlineAdapter.TAG, builder.append(NativeStringDecoder.decode(new byte[]{}
        , 230)).append(fileName).toString());
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
