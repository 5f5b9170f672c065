/*
 * Resolves and caches the host Application, wraps or unwraps Contexts depending on service flags,
 * and builds LayoutInflaters from the wrapped context. Most public entry points first check SDK
 * readiness, then read ContextService flags (wrap enabled, diagnostic) and
 * ContextWrapperHelper.isEnabled to choose between the DelegateContext path (ContextWrapperHelper)
 * and the resource-context path (ContextHelper). The static cachedApplication is shared by
 * resolveApplication, getApplication2 and setApplication, and once it is non-null, resolution
 * returns it directly. Unexpected context types are not thrown but reported through
 * ServiceProvider.reportSdkCaughtException, and the input is usually passed on unchanged.
 */
package com.kwad.sdk.context;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.library.themewrap.DelegateContext;
import com.kwad.sdk.core.lifecycle.ActivityLifecycleManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ContextService;
import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public final class ContextHelper2 {
   
   private static Application cachedApplication = null;   
   /**
    * Returns false and reports a caught exception when SdkStateHolder says initialization has not
    * happened; callers that ignore the result carry on anyway.
    */
   private static boolean isSdkReady() {   
      if (!SdkStateHolder.getInstance().isInitialized()) {   
         ServiceProvider.reportSdkCaughtException(new RuntimeException(StringDecodeKt.decodeString(new byte[]{}, 116)));   
         return false;   
      } else {   
         return true;   
      }   
   }   
   
   /**
    * The readiness check here only reports, since its result is not used. resolveApplication fills
    * cachedApplication as a side effect, so returning the field returns the resolved app.
    */
   public static Application getApplication2() {   
      isSdkReady();   
      Application application = resolveApplication();   
      // When enabled, the wrapped form overwrites the cache, so later calls get it straight back
      // from resolveApplication and wrap it again.
      if (ContextWrapperHelper.isEnabled()) {   
         cachedApplication = (Application)ContextWrapperHelper.wrapContextIfNeed(application);   
      }   
      return cachedApplication;   
   }   
   
   // Tries the provider context, its application context, the unwrapped context and the lifecycle manager before falling back to reflection.
   private static Application resolveApplication() {   
      if (cachedApplication != null) {   
         return cachedApplication;   
      } else {   
         // The provider context is tried first as-is, then its application context.
         Context context = ServiceProvider.getContext();   
         Context candidate;   
         if (context instanceof Application) {   
            cachedApplication = (Application)context;   
            return cachedApplication;   
         } else {   
            Context appContext = context.getApplicationContext();   
            if (appContext instanceof Application) {   
               cachedApplication = (Application)appContext;   
               return cachedApplication;   
            } else {   
               // The application context is not an Application, so it is unwrapped according to
               // its wrapper kind; a plain one falls back to asking the provider context again.
               if (isDelegatedContext(appContext)) {   
                  candidate = ContextWrapperHelper.resolveApplicationContext(appContext);   
               } else if (ContextHelper.isResContext(appContext)) {   
                  candidate = ContextHelper.getAppContext(appContext);   
               } else {   
                  candidate = context.getApplicationContext();   
               }   
   
               if (candidate instanceof Application) {   
                  cachedApplication = (Application)candidate;   
               } else {   
                  // The lifecycle manager's Application wins over peeling the candidate's base
                  // context, which is only tried when the manager has none.
                  Application application = ActivityLifecycleManager.getInstance().getApplication();   
                  if (application != null) {   
                     cachedApplication = application;   
                  } else if (candidate instanceof ContextWrapper) {   
                     Context baseContext = ((ContextWrapper)candidate).getBaseContext();   
                     if (baseContext != null) {   
                        baseContext = baseContext.getApplicationContext();   
                     }   
   
                     if (baseContext instanceof Application) {   
                        cachedApplication = (Application)baseContext;   
                     }   
                  }   
               }   
   
               // Reflection is the last source, used only when every earlier step left the cache
               // null.
               if (cachedApplication == null) {   
                  cachedApplication = getFallbackApplication();   
               }   
   
               // toApplication reports anything that is not an Application and yields null, so the
               // cache can stay null and resolution will run again on the next call.
               cachedApplication = toApplication(cachedApplication);   
               return cachedApplication;   
            }   
         }   
      }   
   }   
   
   private static Application getFallbackApplication() {   
      // Invokes a first static getter by reflection and only tries a second one if the first
      // yields null; class and method names are decoded at runtime.
      String className = NativeStringDecoder.decodeString(new byte[]{}, 163);   
      String methodName = StringDecodeKt.decodeString(new byte[]{}, 109);   
      Application application = (Application)ReflectUtils.invokeStaticMethod(className, methodName);   
      if (application != null) {   
         return application;   
      } else {   
         className = StringDecodeKt.decodeString(new byte[]{}, 105);   
         methodName = NativeStringDecoder.decodeString(new byte[]{}, 118);   
         return (Application)ReflectUtils.invokeStaticMethod(className, methodName);   
      }   
   }   
   
   public static View inflateView(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root, boolean attachToRoot) {   
      return getInflater(context).inflate(layoutId, root, attachToRoot);   
   }   
   
   private static boolean isDelegatedContext(Context context) {   
      return context instanceof DelegateContext;   
   }   
   
   /**
    * The clone starts from the base context of the given context, not the context itself, and then
    * two inflater fields are nulled by clearInflaterFactories.
    */
   public static LayoutInflater cloneInflater(Context context, Context newContext) {   
      LayoutInflater inflater = LayoutInflater.from(getBaseContextOf(context)).cloneInContext(newContext);   
      clearInflaterFactories(inflater);   
      return inflater;   
   }   
   
   @Nullable   
   public static Activity findActivity(@Nullable Context context) {   
      // Checks the context itself, then its unwrapped form, then the lifecycle manager's current
      // activity, so the result may be null.
      if (context instanceof Activity) {   
         return (Activity)context;   
      } else {   
         Context unwrapped = unwrapContext(context);   
         if (unwrapped instanceof Activity) {   
            return (Activity)unwrapped;   
         } else {   
            ActivityLifecycleManager.getInstance();   
            return ActivityLifecycleManager.getCurrentActivity();   
         }   
      }   
   }   
   
   @NonNull   
   private static Context checkWrappedContext(Context context) {   
      // Only reports and never changes the context: with ContextWrapperHelper on, anything not a
      // DelegateContext is reported; with it off, anything not a resource context is. The message
      // joins a decoded prefix, the class name and the diagnostic flag.
      if (ContextWrapperHelper.isEnabled() && !isDelegatedContext(context)) {   
         boolean diagnosticEnabled = ServiceProvider.get(ContextService.class).isDiagnosticEnabled();   
         String prefix = NativeStringDecoder.decodeString(new byte[]{}, 10);   
         StringBuilder builder = new StringBuilder(prefix).append(context.getClass().getName());   
         String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 64, builder, diagnosticEnabled);   
         ServiceProvider.reportSdkCaughtException(new RuntimeException(message));   
      } else if (!ContextWrapperHelper.isEnabled() && !ContextHelper.isResContext(context)) {   
         boolean diagnosticEnabled = ServiceProvider.get(ContextService.class).isDiagnosticEnabled();   
         String prefix = NativeStringDecoder.decodeString(new byte[]{}, 63);   
         StringBuilder builder = new StringBuilder(prefix).append(context.getClass().getName());   
         String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 106, builder, diagnosticEnabled);   
         ServiceProvider.reportSdkCaughtException(new RuntimeException(message));   
      }   
      return context;   
   }   
   
   @NonNull   
   public static Context unwrapContext(Context context) {   
      // Same gates as wrapContextIfNeed: when not ready or wrapping is off, the input comes back
      // unchanged. A plain context also comes back unchanged; otherwise it is unwrapped by its own
      // kind and the result is checked by reportWrapperLeak.
      if (!isSdkReady()) {   
         return context;   
      } else if (!ServiceProvider.get(ContextService.class).isWrapEnabled()) {   
         return context;   
      } else {   
         return isPlainContext(context) ? context : reportWrapperLeak(isDelegatedContext(context) ? ContextWrapperHelper.unwrap(context) : ContextHelper.unwrapContextIfNeed(context));   
      }   
   }   
   
   private static Context reportWrapperLeak(Context context) {   
      // Reports when unwrapping still left a wrapper of either kind; the context is returned
      // regardless.
      if (ContextHelper.isResContext(context) || context instanceof DelegateContext) {   
         boolean diagnosticEnabled = ServiceProvider.get(ContextService.class).isDiagnosticEnabled();   
         String prefix = StringDecodeKt.decodeString(new byte[]{}, 36);   
         StringBuilder builder = new StringBuilder(prefix).append(context.getClass().getName());   
         String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 44, builder, diagnosticEnabled);   
         ServiceProvider.reportSdkCaughtException(new RuntimeException(message));   
      }   
   
      return context;   
   }   
   
   /**
    * For non-Application input, reports its class name, the diagnostic flag and the wrap flag,
    * then returns null.
    */
   private static Application toApplication(Context context) {   
      if (context instanceof Application) {   
         return (Application)context;   
      } else {   
         boolean diagnosticEnabled = ServiceProvider.get(ContextService.class).isDiagnosticEnabled();   
         String prefix = NativeStringDecoder.decodeString(new byte[]{}, 143);   
         StringBuilder builder = new StringBuilder(prefix);   
         builder.append(context.getClass().getName());   
         CommonUtils.appendDecodedBoolVoid(new byte[]{}, 207, builder, diagnosticEnabled);   
         builder.append(NativeStringDecoder.decodeString(new byte[]{}, 127));   
         builder.append(ServiceProvider.get(ContextService.class).isWrapEnabled());   
         String message = builder.toString();   
         ServiceProvider.reportSdkCaughtException(new RuntimeException(message));   
         return null;   
      }   
   }   
   
   /**
    * Plain means neither a DelegateContext nor a resource context, so an ordinary ContextWrapper
    * counts as plain.
    */
   public static boolean isPlainContext(Context context) {   
      return !isDelegatedContext(context) && !ContextHelper.isResContext(context);   
   }   
   
   // Peels off wrapper layers, giving up after a bounded number of rounds.
   public static Context unwrapToBase(Context context) {   
      Context current = context;   
   
      try {   
         if (ContextHelper.isResContext(current)) {   
            current = ContextHelper.unwrapResContext(current);   
         }   
   
         if (current instanceof DelegateContext) {   
            current = ((DelegateContext)current).getDelegatedContext();   
         }   
   
         if (isPlainContext(current)) {   
            return current;   
         }   
   
         // Up to five more rounds follow the first pass, each removing at most one resource layer
         // and then one delegate layer. Example: three nested delegate layers around a plain
         // context take the first pass plus loop rounds 0 and 1. If it is still wrapped after
         // that, or a Throwable is caught and reported, the last context reached is returned.
         for(int i = 0; i < 5; ++i) {   
            if (ContextHelper.isResContext(current)) {   
               current = ContextHelper.unwrapResContext(current);   
            }   
   
            if (current instanceof DelegateContext) {   
               current = ((DelegateContext)current).getDelegatedContext();   
            }   
   
            if (isPlainContext(current)) {   
               return current;   
            }   
         }   
      } catch (Throwable e) {   
         ServiceProvider.reportSdkCaughtException(e);   
      }   
   
      return current;   
   }   
   
   /**
    * The inflater's fields are cleared only when the wrapped result is a resource context; other
    * inflaters come straight from LayoutInflater.from.
    */
   public static LayoutInflater getInflater(Context context) {   
      Context wrapped = wrapContextIfNeed(context);   
      LayoutInflater inflater;   
      if (ContextHelper.isResContext(wrapped)) {   
         inflater = LayoutInflater.from(wrapped);   
         clearInflaterFactories(inflater);   
      } else {   
         inflater = LayoutInflater.from(wrapped);   
      }   
   
      return inflater;   
   }   
   
   private static Context getBaseContextOf(Context context) {   
      // Removes a single layer only; anything that is not a ContextWrapper is returned as-is.
      return context instanceof ContextWrapper ? ((ContextWrapper)context).getBaseContext() : context;   
   }   
   
   public static int getThemeResId(Context context) {   
      // The framework theme wrapper has its theme id read through a reflected field, and a null
      // read gives 0. AppCompat's wrapper exposes a getter. Any other context yields 0.
      if (context instanceof ContextThemeWrapper) {   
         Object value = ReflectUtils.getFieldValue(context, StringDecodeKt.decodeString(new byte[]{}, 227), NativeStringDecoder.decodeString(new byte[]{}, 78));   
         return value != null ? (Integer)value : 0;   
      } else if (context instanceof androidx.appcompat.view.ContextThemeWrapper) {   
         return ((androidx.appcompat.view.ContextThemeWrapper)context).getThemeResId();   
      } else {   
         return 0;   
      }   
   }   
   
   /**
    * With a non-null root, LayoutInflater.inflate(id, root) also attaches the view to it.
    */
   public static View inflate(Context context, @LayoutRes int layoutId, @Nullable ViewGroup root) {   
      return getInflater(context).inflate(layoutId, root);   
   }   
   
   public static void onActivityDestroy(Activity activity) {   
      // Cleanup is handed to ContextHelper.onDestroy.
      ContextHelper.onDestroy(activity);   
   }   
   
   public static void putSharedFlag(Context context, boolean value) {   
      try {   
         // Mode 0 is Context.MODE_PRIVATE, and apply writes asynchronously. Any Throwable,
         // including one from a null context, is only logged.
         context.getSharedPreferences(NativeStringDecoder.decodeString(new byte[]{}, 147), 0).edit().putBoolean(StringDecodeKt.decodeString(new byte[]{}, 52), value).apply();   
      } catch (Throwable e) {   
         Logger2.printStackTrace(e);   
      }   
   }   
   
   @NonNull   
   public static Context wrapContextIfNeed(Context context) {   
      if (!isSdkReady()) {   
         return context;   
      } else if (!ServiceProvider.get(ContextService.class).isWrapEnabled()) {   
         return context;   
      } else {   
         // The wrapper implementation follows ContextWrapperHelper.isEnabled. The result passes
         // through checkWrappedContext, which may report but always returns it unchanged.
         return checkWrappedContext(ContextWrapperHelper.isEnabled() ? ContextWrapperHelper.wrapContextIfNeed(context) : ContextHelper.wrapContextIfNeed(context));   
      }   
   }   
   
   public static void setApplication(Application application) {   
      // Only fills an empty cache, so an earlier resolution or call takes precedence.
      if (cachedApplication == null) {   
         cachedApplication = application;   
      }   
   }   
   
   private static void clearInflaterFactories(LayoutInflater inflater) {   
      // Writes null into two fields whose names are decoded at runtime; ReflectUtils performs the
      // lookup.
      ReflectUtils.setFieldValue((Object)inflater, StringDecodeKt.decodeString(new byte[]{}, 106), (Object)null);   
      ReflectUtils.setFieldValue((Object)inflater, StringDecodeKt.decodeString(new byte[]{}, 130), (Object)null);   
   }   
}
