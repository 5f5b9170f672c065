/*
 * Logs the video playback events of one express ad view. ExpressAdListener.onADLoaded attaches it
 * only to views whose ad pattern type is 2, before rendering. Every callback reaches the ad item
 * through the shared ExpressAdListener. All callbacks except onVideoError only build a message
 * from a prefix and the item's payload and write it to the debug log; onVideoError also reports
 * the failure to the item.
 */
package app.ads.interstitial;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

public class VideoEventListener implements NativeExpressMediaListener {
    /**
     * This field is held only to reach its adItem, so these events are recorded against the same
     * item that the load and render callbacks use.
     */
    public final ExpressAdListener listener;

    public VideoEventListener(ExpressAdListener expressAdListener) {
        this.listener = expressAdListener;
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
        // CommonUtils.appendPayload adds the item's details to the prefix builder and returns the
        // message; the same pattern repeats in the handlers below.
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 124));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 113), msg);
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 64));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 69), msg);
    }

    /**
     * The reported duration is not used; only the event itself is logged.
     */
    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 94));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 32), msg);
    }

    /**
     * Start and pause are only logged; playback behaviour comes from the VideoOption built in
     * NativeExpressLoader.
     */
    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 25));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 90), msg);
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 153));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 196), msg);
    }

    /**
     * Completion is only logged; the item is closed and finished in ExpressAdListener.onADClosed.
     */
    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 191));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 6), msg);
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        AdItem adItem = this.listener.adItem;
        // The error code is turned into a string by appending it to an empty builder, and the code
        // and message are passed to reportVideoError before the log line is built.
        adItem.reportVideoError(CommonUtils.newBuilderFrom("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
        // The log line carries the item id, the SDK message and the error code.
        String msg2 = NativeStringDecoder.decodeString(new byte[]{}, 253) + this.listener.adItem.getId() + StringDecodeKt.decodeString(new byte[]{}, 66) + adError.getErrorMsg() + NativeStringDecoder.decodeString(new byte[]{}, 71) + adError.getErrorCode();
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 129), msg2);
    }

    /**
     * Caching, like the page open and close events below, changes no state here.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(StringDecodeKt.decodeString(new byte[]{}, 92));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 253), msg);
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 223));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 64), msg);
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
        StringBuilder builder = new StringBuilder().append(NativeStringDecoder.decodeString(new byte[]{}, 13));
        AdItem adItem = this.listener.adItem;
        String msg = CommonUtils.appendPayload(adItem, builder);
        AppLog2.debug(StringDecodeKt.decodeString(new byte[]{}, 186), msg);
    }
}
