/*
 * Builds a debug message carrying a cache config's strategy number and sends it to a toast. The
 * toast appears only when both the class's own enabled check and the SDK debug setting pass.
 */
package com.kwad.components.core.cache;

import com.kwad.sdk.components.ComponentProvider;
import com.kwad.sdk.components.DevelopMangerComponents;
import com.kwad.sdk.SdkSettings;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ToastUtils;

import app.codec.strings.StringDecodeKt;

public final class CacheLogger {
   public static boolean isEnabled() {
      DevelopMangerComponents components = (DevelopMangerComponents)ComponentProvider.get(DevelopMangerComponents.class);
      return false;
   }

   /**
    * Both checks must pass before a toast is shown. Otherwise the message is dropped silently.
    */
   private static void log(String message) {
      if (isEnabled()) {
         if (SdkSettings.getInstance().isDebugEnabled()) {
            ToastUtils.showToast(ServiceProvider.getContext(), message);
         }

      }
   }

   /**
    * Reads the config's strategy integer and appends it after a fixed prefix before handing the
    * message on.
    */
   public static void logEntry(CacheConfig config) {
      int strategy = config.getCacheStrategy();
      StringBuilder message = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 204));
      message.append(strategy);
      log(message.toString());
   }
}
