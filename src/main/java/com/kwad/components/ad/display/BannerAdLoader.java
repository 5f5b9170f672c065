/*
 * Loads banner ads for a scene and hands one ad to the caller's listener. If the SDK is not
 * initialised, it reports an error and sends no request. Otherwise it sets up the scene and sends
 * a request through KsAdLoadManager. On success it filters the templates and wraps the result in a
 * BannerAdImpl. An image ad is delivered at once; a video ad is delivered after a pre-cache
 * attempt, whether that attempt succeeds or fails. Both success and error reach the listener on
 * the UI thread. The static scene field holds the scene of the most recent load.
 */
package com.kwad.components.ad.display;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.display.precache.PreCacheCallback;
import com.kwad.components.ad.display.precache.VideoPreCacher;
import com.kwad.components.core.animation.RequestCacheHelper;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestHook;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.sdk.SdkStateManager;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.d.SceneReporter;
import com.kwad.sdk.core.config.ConfigHelper;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TraceUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

public final class BannerAdLoader {
  /**
   * Overwritten on each load that passes the initialisation check, so it holds the scene of the
   * latest request.
   */
  public static KsScene scene;

  /**
   * Delivery always goes through postBannerAdLoad, so the listener is called on the UI thread.
   */
  public static void dispatchBannerAd(AdTemplate adTemplate, KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
    postBannerAdLoad(bannerAdListener, ksBannerAd);
  }

 /**
  * Wraps filterTemplates; the caller gets the filtered list, not the input list.
  */
 public static List getValidTemplates(SceneImpl sceneImpl, List list) {
    List<AdTemplate> validAdTemplates = filterTemplates(sceneImpl, list);
    return validAdTemplates;
  }

  public static void loadBannerAd(KsScene ksScene, @NonNull KsLoadManager.BannerAdListener bannerAdListener) {
    // Without initialisation the listener still gets an error, on the UI thread, and no request is
    // made.
    if (!SdkStateManager.getInstance().isInitialized()) {
      Logger2.e(NativeStringDecoder.decodeString(new byte[]{}, 180), NativeStringDecoder.decodeString(new byte[]{}, 223));
      HandlerUtils.runOnUiThread(new Task() {
        @Override
        public final void doTask() {
          bannerAdListener.onError(NetworkError.LOAD_ERROR.errorCode, NetworkError.LOAD_ERROR.msg + NativeStringDecoder.decodeString(new byte[]{}, 245));
        }
      });
    } else {
      // The ad count from config replaces whatever count the caller set on the scene.
      ksScene.setAdNum(ConfigHelper.getBannerAdNum());
      scene = ksScene;
      SceneImpl sceneImpl = SceneImpl.covert(ksScene);
      SceneReporter.reportSceneLoad(sceneImpl);
      // The cache flag is read before the ad style is set on the scene.
      boolean enableServerCache = RequestCacheHelper.getInstance().isCacheEnabled(sceneImpl, StringDecodeKt.decodeString(new byte[]{}, 103));
      sceneImpl.setAdStyle(5);
      KsAdLoadManager.getInstance().loadAd((new AdRequestBuilder()).setImpInfo(new ImpInfo(sceneImpl)).setEnableCache(enableServerCache).setRequestHook(new AdRequestHook() {
        @Override
        @WorkerThread
        public final void onBeforeRequest() {
        }
      }).setLoadListener((new AdLoadListener() {
        @Override
        public final void onSuccess(@NonNull AdResultData adResultData, boolean isFromCache) {
          List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
          List validAdTemplates = BannerAdLoader.getValidTemplates(sceneImpl, adTemplateList);
          // When filtering leaves nothing, the error uses the result's testErrorMsg if it is
          // non-empty, and the standard load error message otherwise.
          if (validAdTemplates.isEmpty()) {
            onError(NetworkError.LOAD_ERROR.errorCode, TextUtils.isEmpty(adResultData.testErrorMsg) ? NetworkError.LOAD_ERROR.msg : adResultData.testErrorMsg);
            TraceUtils.trace(StringDecodeKt.decodeString(new byte[]{}, 124), NativeStringDecoder.decodeString(new byte[]{}, 50));
          } else {
            // Uses the config's pre-cache size to build the pre-cache setting for this result.
            AdVideoPreCacheConfig preCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigHelper.getVideoPreCacheSize());
            AdTemplate firstTemplate = (AdTemplate)validAdTemplates.get(0);
            new BannerAdImpl(adResultData);
            SceneReporter.reportSceneCount(sceneImpl, validAdTemplates.size());
            BannerAdImpl bannerAdImpl = new BannerAdImpl(adResultData);
            KsBannerAd bannerAd = bannerAdImpl;
            ConfigHelper.getBannerConfig();
            // The image-or-video choice uses the BannerAdImpl's template, while delivery passes
            // the first filtered template.
            AdTemplate adTemplate = bannerAdImpl.getAdTemplate();
            // Image ads are delivered at once; video ads after pre-caching
            if (AdInfoUtils.isImageMaterialFeature(AdTemplateUtils.getAdInfo(adTemplate))) {
              BannerAdLoader.dispatchBannerAd(firstTemplate, bannerAdListener, bannerAdImpl);
            } else {
              VideoPreCacher.preCacheVideo(adTemplate, preCacheConfig, new PreCacheCallback() {
                @Override
                public final void onCacheFailed() {
                  Logger2.d(NativeStringDecoder.decodeString(new byte[]{}, 167), NativeStringDecoder.decodeString(new byte[]{}, 110));
                  // A failed pre-cache still delivers the ad, so pre-caching only delays delivery
                  // and never blocks it.
                  BannerAdLoader.dispatchBannerAd(firstTemplate, bannerAdListener, bannerAd);
                }

                @Override
                public final void onCacheSuccess() {
                  BannerAdLoader.dispatchBannerAd(firstTemplate, bannerAdListener, bannerAd);
                }
              });
            }

            Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 129), StringDecodeKt.decodeString(new byte[]{}, 10));
          }
        }

        @Override
        public final void onError(int errorCode, String errorMsg) {
          if (errorCode != NetworkError.LOAD_ERROR.errorCode) {
            NetworkError requestError = NetworkError.REQUEST_ERROR;
          }

          // Every error reaches the listener on the UI thread with the original code and message.
          HandlerUtils.runOnUiThread(new Task() {
            @Override
            public final void doTask() {
              Logger2.d(StringDecodeKt.decodeString(new byte[]{}, 2), (new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 62))).append(String.format(NativeStringDecoder.decodeString(new byte[]{}, 148), errorCode, errorMsg)).toString());
              bannerAdListener.onError(errorCode, errorMsg);
            }
          });
        }
      })).build());
    }
  }

  @NonNull
  private static List<AdTemplate> filterTemplates(SceneImpl mAdScene, List<AdTemplate> adTemplateList) {
    ArrayList<AdTemplate> validTemplates = new ArrayList<>();
    if (adTemplateList.isEmpty()) {
      return validTemplates;
    } else {
      Iterator<AdTemplate> iterator = adTemplateList.iterator();

      while (iterator.hasNext()) {
        AdTemplate template = iterator.next();
        if (template != null) {
          if (template.mAdScene == null) {
            template.mAdScene = mAdScene;
          }

          AdInfo adInfo = AdTemplateUtils.getAdInfo(template);
          if (1 == AdInfoUtils.getMaterialType(adInfo)) {
            validTemplates.add(template);
          } else if (AdInfoUtils.isImageMaterialFeature(adInfo)) {
            validTemplates.add(template);
          }
        }
      }

      return validTemplates;
    }
  }

  private static void postBannerAdLoad(KsLoadManager.BannerAdListener bannerAdListener, KsBannerAd ksBannerAd) {
    // Posts delivery to the UI thread, so the listener never runs on the request's worker thread.
    HandlerUtils.postOnUiThread(new Task() {
      @Override
      public final void doTask() {
        TraceUtils.trace(StringDecodeKt.decodeString(new byte[]{}, 119), NativeStringDecoder.decodeString(new byte[]{}, 44));
        bannerAdListener.onBannerAdLoad(ksBannerAd);
      }
    });
  }
}
