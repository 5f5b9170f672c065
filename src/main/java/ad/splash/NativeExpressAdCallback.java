/*
 * Handles the result of an express ad load for one request and runs it through a bidding step.
 * Errors and empty results fail the request; otherwise the first ad is tracked, a bid value may be
 * copied onto the request, and a bidding callback is installed. A win notifies success; a loss
 * reports a price back to the ad and drops the cache entry.
 */
package ad.splash;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;

import ad.codec.format.builder.MessageBuilder;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import ad.overlay.AdItem;
import app.assets.config.AppLog2;

import java.util.List;

public class NativeExpressAdCallback implements TTAdNative.NativeExpressAdListener {

  public final ExpressAdCache cache;
  public final AdItem request;

  public NativeExpressAdCallback(ExpressAdCache cache, AdItem request) {
    this.cache = cache;
    this.request = request;
  }

  @Override public void onError(int code, String message) {
    StringBuilder builder = new StringBuilder();
    // The error code goes through the message builder first, then a separator and the SDK message,
    // making one log line.
    MessageBuilder.appendDecoded(new byte[]{}, 86, builder, code);
    AppLog2.debug(HeadlineAdapter.TAG,
        builder.append(StringDecodeKt.decodeString(new byte[]{}, 71))
            .append(message)
            .toString());
    request.notifyLoadFail(String.valueOf(code), message);
  }

  @Override public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
    request.onAdResponse();
    if (ads.size() == 0) {
      request.notifyLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 183));
      return;
    }
    // Only the first ad in the list is used.
    final TTNativeExpressAd ad = ads.get(0);
    Inspent.tjEvent(request,
        request.isBidding()
            ? (ad.getMediaExtraInfo().get(
                    NativeStringDecoder.decodeString(new byte[]{}, 20)) + "")
            : (request.getEcpm() + ""));
    if (ad != null && ad.getMediaExtraInfo() != null
        && !TextUtils.isEmpty(
        (String) ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 122)))) {
      String bid = (String) ad.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 4));
      request.putExtra(StringDecodeKt.decodeString(new byte[]{}, 241), bid);
    }
    // Success is notified only from onWin in this file, so the bid outcome, not the load itself,
    // decides when the request succeeds.
    request.setBiddingCallback(new AdItem.BiddingCallback() {
      @Override public void onWin() {
        AppLog2.debugTraced(HeadlineAdapter.TAG,
            NativeStringDecoder.decodeString(new byte[]{}, 81));
        request.notifyLoadSuccess();
      }

      @Override public void onFail() {
        AppLog2.debugTraced(HeadlineAdapter.TAG,
            NativeStringDecoder.decodeString(new byte[]{}, 188));
        // report the lost bid to the SDK
        ad.loss(
            (double) ConfigManager.randomGrownSize((Integer) ad.getMediaExtraInfo().get(
                NativeStringDecoder.decodeString(new byte[]{}, 102))),
            NativeStringDecoder.decodeString(new byte[]{}, 177),
            null);
        // Drops the lost ad's cache entry by request id.
        cache.ads.remove(request.getRequestId());
      }
    });
    // Checked with the same key arguments used for putExtra above; a missing entry fails the
    // request instead of setting a bid price.
    if (ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 241)) == null) {
      request.notifyLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 86));
    } else {
      // The price is read from the extras as an Integer, and the second tracking event reads
      // getEcpm after the price is set.
      request.setBidPrice(
          (Integer) ad.getMediaExtraInfo().get(StringDecodeKt.decodeString(new byte[]{}, 145)));
      Inspent.tjEvent(request, request.getEcpm() + "");
    }
  }
}
