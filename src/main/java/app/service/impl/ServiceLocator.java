/*
 * Singleton that resolves three service interfaces through RouteHelper by decoded router paths. It
 * also exposes four decoded string keys as public constants for callers, each decoded once when
 * the class initialises.
 */
package app.service.impl;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.service.api.ModuleService;
import app.service.api.NavigationService;
import app.service.api.TabService;
import app.intent.launcher.RouteHelper;

public final class ServiceLocator {
   public static final ServiceLocator instance = new ServiceLocator();
   public static final String navigationKey = StringDecodeKt.decodeString(new byte[]{}, 247);
   public static final String pageKey = NativeStringDecoder.decodeString(new byte[]{}, 4);
   public static final String fragmentKey = NativeStringDecoder.decodeString(new byte[]{}, 153);
   public static final String moduleKey = StringDecodeKt.decodeString(new byte[]{}, 5);

   private ServiceLocator() {
   }

   // Each service is resolved from the router by its path.
   public final NavigationService getNavigationService() {
      // The cast throws ClassCastException if the route yields another type, while a null result
      // passes through the cast as null.
      return (NavigationService)RouteHelper.instance.navigate(NativeStringDecoder.decodeString(new byte[]{}, 159));
   }

   public final TabService getTabService() {
      return (TabService)RouteHelper.instance.navigate(StringDecodeKt.decodeString(new byte[]{}, 157));
   }

   public final ModuleService getModuleService() {
      return (ModuleService)RouteHelper.instance.navigate(StringDecodeKt.decodeString(new byte[]{}, 151));
   }
}
