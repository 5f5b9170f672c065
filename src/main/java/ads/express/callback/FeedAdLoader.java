/*
 * Turns a Baidu native feed-ad load for one AdItem into a NativeAdData that the view layer can
 * render. On load it reports a price event, caches the first response by ad id in the shared
 * holder and picks a render type from the video, multi-image or single-image content. When a shake
 * view is available, it wraps the media and the shake view in one layout. Registration later
 * removes the cache entry, reports the bid win and posts exposure and clicks to the item. Bidding
 * items bind their data only after onWin, and onFail drops the cached entry.
 */
package ads.express.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.dorremex.bridge.BaiduAdAdapter;
import com.natives.codec.strings.NativeStringDecoder;
import com.host.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ad.overlay.AdItem;
import ad.overlay.AdManager2;
import ads.nativead.view.AdActionIds;
import ads.nativead.view.NativeAdData;
import ads.nativead.view.ViewBinder;
import app.ads.bridge.SdkManager;
import app.assets.config.AppLog2;
import app.assets.config.BitmapUtils;
import app.codec.strings.StringDecodeKt;
import app.media.loader.ConfigManager;
import app.util.helpers.CommonUtils;

public class FeedAdLoader implements BaiduNativeManager.FeedAdListener {
   /**
    * Holder whose nativeResponses are keyed by item ad id; an entry is added in onNativeLoad and
    * removed on registration or a lost bid.
    */
   public final BaiduNativeAdHolder feedCache;

   /**
    * The ad slot that receives the load, bid, error, exposure and click notifications.
    */
   public final AdItem item;

   public FeedAdLoader(BaiduNativeAdHolder mCache, AdItem item) {
       this.feedCache = mCache;
       this.item = item;
   }

   @Override
   public void onNativeLoad(List<NativeResponse> responses) {
       // Called before the list is checked, so the item hears that loading ended even when the
       // list is null or empty and nothing else follows.
       this.item.onNativeLoaded();

       if (responses == null || responses.size() <= 0)
           return;
       if (responses.get(0) == null)
           return;

       // Only the first response is used; any further responses are ignored.
       NativeResponse response = responses.get(0);
       // Bidding items report the response's ECPM level, and an empty level only logs. Other items
       // report their own price as text, so a price of 120 sends "120".
       if (item.isBidding()) {
           if (TextUtils.isEmpty(response.getECPMLevel())) {
               AppLog2.logDebug(BaiduAdAdapter.TAG,
                   NativeStringDecoder.decodeString(new byte[]{}, 154));
           } else {
               Inspent.tjEvent(item, response.getECPMLevel());
           }
        } else {
           Inspent.tjEvent(item, item.getPrice() + "");
       }

       feedCache.nativeResponses.put(item.getAdId(), response);
       NativeAdData data = new NativeAdData(AdManager2.getDefault().getApplication(), this.item);
       data.setDesc(response.getDesc());
       data.setTitle(response.getTitle());
       data.setIconUrl(response.getIconUrl());

       // The shake view may be null; in that case the wrapper layout further down is skipped and
       // the plain media view stays.
       View shakeView = response.renderShakeView(80, 80, new ShakeListener() );
       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 158) + (shakeView == null));


       // The Baidu logo resource is decoded and scaled to 30 by 30 as the ad's logo bitmap.
       Bitmap bitmap = BitmapFactory.decodeResource(AdManager2.getDefault().getApplication().getResources(), R.drawable.baidu_logo);
       Bitmap logo = BitmapUtils.scaleBitmap(bitmap, 30, 30);
       data.setLogoBitmap(logo);

       ArrayList<String> showImages = new ArrayList<>();
       // A single image URL is used only when it is longer than five characters, so a null or very
       // short URL adds nothing.
       if (response.getImageUrl() != null && response.getImageUrl().length() > 5) {
           AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 81));
           showImages.add(response.getImageUrl());
           data.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 40));
       }

       // Runs after the single-image step so a multi-picture list replaces it: the list is
       // cleared, refilled, and the render type depends on whether it holds one URL or more.
       if (response.getMultiPicUrls() != null && response.getMultiPicUrls().size() > 0) {
           showImages.clear();
           for (String url : response.getMultiPicUrls()) {
               showImages.add(url);
           }
           AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 97));
           data.setRenderType(response.getMultiPicUrls().size() == 1 ? NativeStringDecoder.decodeString(new byte[]{}, 18) : NativeStringDecoder.decodeString(new byte[]{}, 25));
       }

       // May add an empty list when the response has neither a usable single image nor multiple
       // pictures.
       data.addImages(showImages);

       // Video is checked last, so its render type overwrites any image type, while the collected
       // image URLs stay in the data.
       if (!TextUtils.isEmpty(response.getVideoUrl())) {
           AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 12) + item.getAdType());
           XNativeView videoView = new XNativeView(AdManager2.getDefault().getApplication());
           videoView.setNativeItem(response);
           videoView.render();

           // Sound is on only for the one item type compared here; every other type plays muted.
           if (this.item.getType().equals(StringDecodeKt.decodeString(new byte[]{}, 212))) {
               videoView.setVideoMute(false);
           } else {
               videoView.setVideoMute(true);
           }

           videoView.setShowProgress(true);
           videoView.setProgressBarColor(Color.GRAY);
           videoView.setProgressBackgroundColor(Color.BLACK);
           videoView.setProgressHeightInDp(1);

           data.setMediaView(videoView);
           data.setRenderType(NativeStringDecoder.decodeString(new byte[]{}, 10));
           // The attach listener renders again on attach and pauses on detach, so playback follows
           // the view's presence in a window.
           videoView.addOnAttachStateChangeListener(new VideoAttachListener( videoView ));
           videoView.setNativeVideoListener(new VideoListener ());
       }

       // Wrap the media and the shake view in one layout that becomes the media view
       if (shakeView != null) {
           // Inflation uses the current activity; realView holds one container for the media and
           // another for the shake view.
           LayoutInflater infl = LayoutInflater.from(AdManager2.getDefault().getCurrentActivity());
           View realView = infl.inflate(R.layout.wgr, null);

           RelativeLayout logoClick = (RelativeLayout) realView.findViewById(R.id.hrp);
           View logocontainer = realView.findViewById(R.id.oek);

           // The shake view is added with parameters built from 240, 240 and CENTER_IN_PARENT, not
           // its requested 80 by 80.
           RelativeLayout.LayoutParams layoutParams = CommonUtils.createRuleParams(240, 240, RelativeLayout.CENTER_IN_PARENT);
           View ImgView;
           // With no video, an image view is built from a random image URL; with three URLs, pos
           // is 0, 1 or 2. A null or empty list falls back to the default image URL.
           if ((ImgView = data.getMediaView()) == null) {
               String ImageUrl;
               List<String> imgs = data.getImageUrls();
               if (imgs != null && !imgs.isEmpty()) {
                   Random ram = new Random();
                   int pos = ram.nextInt(imgs.size());
                   AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 50) + imgs.size() + StringDecodeKt.decodeString(new byte[]{}, 13) + pos);
                   ImageUrl = imgs.get(pos);
               } else {
                   ImageUrl = data.getDefaultImageUrl();
               }

               AdImageView img = new AdImageView(SdkManager.sharedInstance().getApplication());
               ImgView = img;
               img.setScaleType(ImageView.ScaleType.FIT_XY);
               img.setImageUrl(ImageUrl);
           }

           logoClick.addView(ImgView);

           ((RelativeLayout) logocontainer).addView(shakeView, layoutParams);
           // The wrapper replaces the media view, so the renderer shows media and shake view
           // together.
           data.setMediaView(realView);
       }

       // Button text depends on whether the ad needs an app download.
       data.setButtonText(response.isNeedDownloadApp() ? NativeStringDecoder.decodeString(new byte[]{}, 204) : StringDecodeKt.decodeString(new byte[]{}, 56));
       // Runs when the view layer registers the ad's views; the cache entry is removed first, so
       // the holder no longer keeps this response.
       data.setRegisterViewListener(new AdActionIds.ExposureCallback() {
           @Override
           public void registerAd(ViewBinder viewBinder, List<View> clickView, FrameLayout.LayoutParams layoutParams) {
               final View mainView = viewBinder.getMainView();
               feedCache.nativeResponses.remove(item.getAdId());

               AppLog2.debug(BaiduAdAdapter.TAG,
                       NativeStringDecoder.decodeString(new byte[]{}, 2) + item.getAdId());
               Inspent.tjShowEvent(item);
               // The win is reported only for bidding items with a non-empty ECPM level, passing
               // ConfigManager.randomShrunkSize of the parsed level; a non-numeric level makes
               // Integer.parseInt throw.
               if (item.isBidding() && response != null && (!TextUtils.isEmpty(response.getECPMLevel())))
                   response.biddingSuccess(BiddingHelper.buildParams(StringDecodeKt.decodeString(new byte[]{}, 170), true,
                           ConfigManager.randomShrunkSize(Integer.parseInt(response.getECPMLevel()))), null);
               // The same clickView list is passed as both click and creative views; each item
               // callback is posted to mainView so it runs on that view's thread.
               response.registerViewForInteraction(mainView, clickView, clickView, new NativeResponse.AdInteractionListener() {
                   @Override
                   public void onADExposed() {
                       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 81));
                       mainView.post(new Runnable() {
                           @Override
                           public void run() {
                               item.onExposed();
                           }
                       });
                   }

                   // Exposure failures reach neither the item nor the log.
                   @Override
                   public void onADExposureFailed(int i) {

                   }

                   @Override
                   public void onADStatusChanged() {
                       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 73));
                   }

                   // A normal click and a union click both call onClicked, so either counts as one
                   // click for the item.
                   @Override
                   public void onAdClick() {
                       mainView.post(new Runnable() {
                           @Override
                           public void run() {
                               item.onClicked();
                           }
                       });
                       AppLog2.debug(BaiduAdAdapter.TAG,
                               StringDecodeKt.decodeString(new byte[]{}, 118));
                   }

                   @Override
                   public void onAdUnionClick() {
                       mainView.post(new Runnable() {
                           @Override
                           public void run() {
                               item.onClicked();
                           }
                       });
                       AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 61));
                   }
               });
               // The close callback is set only after registration, so closing before registration
               // has no listener from here.
               item.setCloseCallback(new CloseListener ());
           }
       });

       // Data is used only when it produced an ad view; otherwise the item gets an error and
       // nothing is bound.
       if (data.getAdView() != null) {
           if (item.isBidding()) {
               // For bidding, binding waits for onWin; onFail removes the cached response through
               // the holder.
               item.setBiddingCallback(new AdItem.BiddingCallback(){
                   @Override
                   public void onWin() {
                       item.bindAdData(data);
                   }

                   @Override
                   public void onFail() {
                       feedCache.removeEntry(feedCache.nativeResponses, item);
                   }
               });
               // The bid price comes from the ECPM level; an empty level reports an error after
               // the bidding callback is already set, and a non-numeric level makes parseInt
               // throw.
               if (!TextUtils.isEmpty(response.getECPMLevel())) {
                   int price = Integer.parseInt(response.getECPMLevel());
                   item.setBidPrice(price);
               } else {
                   item.reportError("", NativeStringDecoder.decodeString(new byte[]{}, 172));
               }
           } else {
               item.bindAdData(data);
           }
           AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 74));
       } else {
           item.reportError("", StringDecodeKt.decodeString(new byte[]{}, 50));
           AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 66));
       }

   }


   /**
    * Load failures pass the numeric code as text with the SDK message to the item.
    */
   @Override
   public void onNativeFail(int code, String message, NativeResponse nativeResponse) {
       this.item.reportError(code + "", message);
       AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 133) + message);
   }

   /**
    * A no-fill is reported to the item the same way as a load failure.
    */
   @Override
   public void onNoAd(int code, String message, NativeResponse nativeResponse) {
       this.item.reportError( code + "", message);
       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 7) + message);
   }

   /**
    * Video download results and landing-page close are only logged.
    */
   @Override
   public void onVideoDownloadSuccess() {
       AppLog2.debug(BaiduAdAdapter.TAG, NativeStringDecoder.decodeString(new byte[]{}, 73));
   }

   @Override
   public void onVideoDownloadFailed() {
       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 162));
   }

   @Override
   public void onLpClosed() {
       AppLog2.debug(BaiduAdAdapter.TAG, StringDecodeKt.decodeString(new byte[]{}, 235));
   }


}
