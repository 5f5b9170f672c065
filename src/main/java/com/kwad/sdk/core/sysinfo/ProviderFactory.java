/*
 * Hands out lazily created, process-wide single instances: a DeviceInfoProvider when full is true
 * and an AppInfoProvider otherwise. The prefix flag is applied to the chosen instance before it is
 * returned, and both the request and the result are logged.
 */
package com.kwad.sdk.core.sysinfo;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import com.kwad.sdk.core.log.Logger2;

public final class ProviderFactory {
   private static InfoProvider fullProvider;
   private static InfoProvider simpleProvider;

   public static InfoProvider getProvider(boolean full, boolean prefixEnabled) {
      Logger2.d(NativeStringDecoder.decodeString(new byte[0], 159), StringDecodeKt.decodeString(new byte[0], 163) + full + StringDecodeKt.decodeString(new byte[0], 121) + prefixEnabled);
      InfoProvider provider;
      if(full) {
         if(fullProvider == null) {
            fullProvider = new DeviceInfoProvider();
         }

         provider = fullProvider;
      } else {
         if(simpleProvider == null) {
            simpleProvider = new AppInfoProvider();
         }

         provider = simpleProvider;
      }

      // Instances are shared, so this setting replaces whatever prefix flag an earlier caller set
      // on the same provider.
      provider.setPrefixEnabled(prefixEnabled);
      Logger2.d(NativeStringDecoder.decodeString(new byte[0], 35), NativeStringDecoder.decodeString(new byte[0], 194) + provider);
      return provider;
   }
}
