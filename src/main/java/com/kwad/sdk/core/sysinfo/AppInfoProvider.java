/*
 * Implements InfoProvider with app identity only: the info string carries the package name and app
 * version between decoded separators, while the header and user agent are empty.
 */
package com.kwad.sdk.core.sysinfo;

import android.content.Context;

import com.kwad.sdk.utils.AppUtils2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class AppInfoProvider implements InfoProvider {
   @Override
   public final String getHeader() {
      return "";
   }

   @Override
   public final String getInfo(Context context) {
      return StringDecodeKt.decodeString(new byte[0], 140) + context.getPackageName() + NativeStringDecoder.decodeString(new byte[]{47}, 142) + AppUtils2.getAppVersion(context);
   }

   @Override
   public final String getUserAgent(Context context) {
      return "";
   }

   /**
    * Accepted for the interface but ignored, so the prefix setting never changes this provider's
    * output.
    */
   @Override
   public final void setPrefixEnabled(boolean prefixEnabled) {
   }
}
