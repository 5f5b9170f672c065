/*
 * Turns the result of a feed ad load for one request into load-success or load-fail notifications
 * on that request. Errors and empty results fail at once. Otherwise the first ad's first image is
 * fetched, and only when that bitmap arrives is the request marked successful and the ad and
 * bitmap cached under the request id.
 */
package ad.splash;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.natives.codec.strings.NativeStringDecoder;
import com.ads.headline.HeadlineAdapter;

import app.codec.strings.StringDecodeKt;
import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import oOoOO00O.oOOOOoo0.o0ooo.ooOO0o00.bitmapcache.ImageLoader;
import app.assets.config.AppLog2;

import java.util.List;

public class FeedAdCallback implements TTAdNative.FeedAdListener {

  /**
   * Shared store that receives the loaded ad and its bitmap, both keyed by the request id.
   */
  public final NativeAdCache cache;

  public final AdItem request;

  public FeedAdCallback(NativeAdCache cache, AdItem request) {
    this.cache = cache;
    this.request = request;
  }

  /**
   * The SDK code is passed on as text, so code 40001 becomes "40001".
   */
  @Override public void onError(int code, String message) {
    AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 219) + message);
    request.notifyLoadFail(String.valueOf(code), message);
  }

  @Override public void onFeedAdLoad(List<TTFeedAd> ads) {
    // Runs before the success or failure decision, so a response is recorded in every branch.
    request.onAdResponse();
    if (ads.isEmpty() || ads.get(0) == null) {
      AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 127));
      request.notifyLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 196));
    } else {
      AppLog2.debug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 76));
      final TTNativeAd nativeAd = ads.get(0);
      // Only the first image is used; a null list, an empty list or a null URL fails the request
      // in the else branch.
      if (nativeAd.getImageList() != null
          && nativeAd.getImageList().size() > 0
          && nativeAd.getImageList().get(0).getImageUrl() != null) {
        ImageLoader.getInstance()
            .loadBitmap(
                AdManager2.getDefault().getApplication(),
                nativeAd.getImageList().get(0).getImageUrl(),
                new ImageLoader.ImageLoadCallback() {
                  @Override public void onLoadSuccess(String url, Bitmap source) {
                    if (nativeAd != null
                        && nativeAd.getMediaExtraInfo() != null
                        && !TextUtils.isEmpty(
                            (String) nativeAd
                                .getMediaExtraInfo()
                                .get(StringDecodeKt.decodeString(new byte[]{}, 172)))) {
                      String bid = (String) nativeAd.getMediaExtraInfo().get(NativeStringDecoder.decodeString(new byte[]{}, 218));
                      request.putExtra(NativeStringDecoder.decodeString(new byte[]{}, 98), bid);
                    }
                    // A bidding request reports a value read from the ad's media extras (a missing
                    // entry becomes "null" through + ""); otherwise the request's eCPM is
                    // reported.
                    Inspent.tjEvent(request, request.isBidding()
                        ? (nativeAd.getMediaExtraInfo().get(
                            NativeStringDecoder.decodeString(new byte[]{}, 50)) + "")
                        : (request.getEcpm() + ""));
                    // Success is notified before the cache puts, so code reacting at once may not
                    // find the ad yet.
                    request.notifyLoadSuccess();
                    // keep the ad and its image under the request id
                    cache.nativeAds.put(request.getRequestId(), nativeAd);
                    cache.bitmaps.put(request.getRequestId(), source);
                  }

                  // An image failure fails the whole request, so no ad is cached without its
                  // bitmap.
                  @Override public void onLoadFail(String url, String message) {
                    AppLog2.logDebug(HeadlineAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 156));
                    request.notifyLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 247));
                  }
                });
      } else {
        request.notifyLoadFail("", NativeStringDecoder.decodeString(new byte[]{}, 248));
      }
    }
  }
}
