/*
 * Loads native ads and hands them to the listener on the UI thread, wrapping each non-null
 * template in NativeAdImpl. The scene overload sends a request through the shared KsAdLoadManager.
 * On success it reports the template count and tags each template with the scene. It registers the
 * ad list with the manager before the listener sees it, then post-processes the templates. The
 * JSON overload parses a response the caller already holds instead. An empty string, a non-1
 * result code or empty data each become an error callback, and a JSON parse failure is reported
 * straight away on the calling thread.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.builder.AdRequestBuilder;
import com.kwad.components.core.service.ad.component.AdComponent;
import com.kwad.components.core.state.LoadChecker;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.d.SceneReporter;
import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.utils.Task;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {
   public static void loadNativeAd(KsScene scene, @NonNull final KsLoadManager.NativeAdListener listener) {
      final SceneImpl sceneImpl = SceneImpl.covert(scene);
      SceneReporter.reportSceneLoad(sceneImpl);
      // The outcome of the load check is not used to stop the load; it only sets the request's
      // needCheck flag.
      boolean needCheck = LoadChecker.getInstance().check(sceneImpl, NativeStringDecoder.decode(new byte[]{}, 116));
      // The style is set on the scene before ImpInfo is built from it, so the request carries it.
      sceneImpl.setAdStyle(10000);
      KsAdLoadManager.getInstance().loadAd((new AdRequestBuilder()).setImpInfo(new ImpInfo(sceneImpl)).setNeedCheck(needCheck).setListener(new AdLoadListener() {
         @Override
         public final void onSuccess(@NonNull AdResultData resultData) {
            // The list is filled on the callback thread and handed to the UI thread only through
            // the posted task below.
            final ArrayList adList = new ArrayList();
            List<AdTemplate> adTemplateList = resultData.getAdTemplateList();
            // The count is taken before null templates are filtered out, so it can exceed the
            // number of ads delivered.
            SceneReporter.reportSceneCount(sceneImpl, adTemplateList.size());
            Iterator<AdTemplate> iterator = adTemplateList.iterator();

            while(iterator.hasNext()) {
               AdTemplate template = iterator.next();
               if (template != null) {
                  // Each template keeps a reference to the scene it was loaded for.
                  template.mAdScene = sceneImpl;
                  adList.add(new NativeAdImpl(template));
               }
            }

            // Inside the task the list is registered with the load manager before the listener
            // gets it, so the ads are already tracked when the app first sees them.
            HandlerUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  KsAdLoadManager.getInstance().addAdList(adList);
                  listener.onNativeAdLoad(adList);
               }
            });

            // This second pass runs after the UI task is posted rather than after it completes. If
            // processing a template throws, the rest of the loop is skipped and the exception is
            // swallowed, so it never reaches the listener.
            try {
               iterator = resultData.getAdTemplateList().iterator();

               while(iterator.hasNext()) {
                  AdTemplate loadedTemplate = iterator.next();
                  if (loadedTemplate != null) {
                     AdTemplateUtils.processTemplate(loadedTemplate);

                     try {
                        if (ComponentProvider.get(AdComponent.class) != null) {
                           ComponentProvider.get(AdComponent.class);
                        }
                     } catch (Exception ignored) {
                     }
                  }
               }
            } catch (Exception ignored) {
            }

         }

         // The error code and message are logged and passed to the listener unchanged, on the UI
         // thread.
         @Override
         public final void onError(final int errorCode, final String errorMsg) {
            HandlerUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  Logger.d(NativeStringDecoder.decode(new byte[]{}, 141),
                          new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 16))
                          .append(String.format(StringDecodeKt.decode(new byte[]{}, 251), errorCode, errorMsg))
                          .toString());
                  listener.onError(errorCode, errorMsg);
               }
            });
         }
      }).build());
   }

   /**
    * Unlike the scene overload, templates parsed here are neither tagged with a scene nor
    * registered with KsAdLoadManager.
    */
   public static void loadNativeAd(String adDataJson, @NonNull final KsLoadManager.NativeAdListener listener) {
      // The body runs only when the check fails or the status is not 1. Otherwise the method
      // returns without calling the listener at all.
      if (!LoadChecker.getInstance().check(null, NativeStringDecoder.decode(new byte[]{}, 82)) || LoadChecker.getInstance().getStatus() != 1) {
         if (TextUtils.isEmpty(adDataJson)) {
            HandlerUtils.runOnUiThread(new Task() {
               @Override
               public final void doTask() {
                  Logger.e(StringDecodeKt.decode(new byte[]{}, 23),
                          StringDecodeKt.decode(new byte[]{}, 154));
                  listener.onError(NetworkError.DATA_EMPTY.errorCode, NetworkError.DATA_EMPTY.msg);
               }
            });
            return;
         }

         try {
            JSONObject jsonObject = new JSONObject(adDataJson);
            final AdResultData resultData = new AdResultData();
            resultData.parseJson(jsonObject);
            // A result other than 1 is passed on to the listener as the error code, together with
            // the response's own error message.
            if (resultData.result != 1) {
               HandlerUtils.runOnUiThread(new Task() {
                  @Override
                  public final void doTask() {
                     Logger.e(StringDecodeKt.decode(new byte[]{}, 23),
                             new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 87))
                             .append(String.format(NativeStringDecoder.decode(new byte[]{}, 150),
                             resultData.result, resultData.errorMsg)).toString());
                     BaseResultData data = resultData;
                     listener.onError(data.result, data.errorMsg);
                  }
               });
            } else if (resultData.isAdResultDataEmpty()) {
               HandlerUtils.runOnUiThread(new Task() {
                  @Override
                  public final void doTask() {
                     // A non-empty testErrorMsg from the response takes priority over the generic
                     // empty-data message.
                     listener.onError(NetworkError.DATA_EMPTY.errorCode, TextUtils.isEmpty(resultData.testErrorMsg) ? NetworkError.DATA_EMPTY.msg : resultData.testErrorMsg);
                  }
               });
            } else {
               final ArrayList adList = new ArrayList();
               Iterator<AdTemplate> iterator = resultData.getAdTemplateList().iterator();

               while(iterator.hasNext()) {
                  AdTemplate template = iterator.next();
                  if (template != null) {
                     adList.add(new NativeAdImpl(template));
                  }
               }

               HandlerUtils.runOnUiThread(new Task() {
                  @Override
                  public final void doTask() {
                     listener.onNativeAdLoad(adList);
                  }
               });
            }
         } catch (JSONException exception) {
            Logger.printStackTrace(exception);
            // This error is delivered directly on the calling thread, not posted to the UI thread
            // like the other outcomes.
            listener.onError(NetworkError.PARSE_JSON_ERROR.errorCode, NetworkError.PARSE_JSON_ERROR.msg);
         }

      }
   }
}
