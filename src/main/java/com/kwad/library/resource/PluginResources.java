/*
 * Builds and caches Android Resources objects keyed by a path. getResources looks the path up
 * under a lock; on a miss, createResources builds a fresh AssetManager, adds the path, the host
 * package path, entries from an ApplicationInfo field and matching shared library files, then
 * passes it to buildResources. buildResources picks a loader by comparing the runtime class name
 * of context.getResources() with decoded strings. The variant loaders fall back from a reflective
 * constructor by class name, to the host's own Resources class, to a plain Resources. The only
 * shared state is the static cache.
 */
package com.kwad.library.resource;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import com.kwad.library.solder.lib.LogUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * 按路径创建并缓存 Resources，根据宿主 Resources 的实际类型选择创建方式
 */
public final class PluginResources {

  /**
   * Maps each path to the Resources built for it; read and written only while holding lock, and
   * entries are never removed by this class, so one instance per path is kept.
   */
  private static Map<String, Resources> resourcesCache = new HashMap<>();

  private static final Object lock = new Object();
  @NonNull
  public static Resources getResources(Context context, Resources oriResources, String path)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // Lookup and creation run under one lock, so two threads asking for the same uncached path
    // build it only once; creation for different paths is serialized as well.
    synchronized (lock) {

      // A hit returns the cached object even when context or oriResources differ from the first
      // call, so the metrics and configuration of the first caller stay in effect for that path.
      Resources resources = resourcesCache.get(path);

      if (resources == null) {

        resources = createResources(context, oriResources, path);
        if (resources == null) {

          // A null result is not cached, so the next call for the same path tries creation again;
          // the message is a decoded prefix followed by the path.
          throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{},
              121) + path);
        }
        resourcesCache.put(path, resources);
      }

      return resources;
    }
  }

  private static int addResourcePath(AssetManager assets, String str)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    try {

      // Tries a method named by one decoded string; on any Throwable the catch block retries with
      // a second name, and an exception from that retry propagates to the caller.
      ReflectUtils.invokeMethod(assets,
          NativeStringDecoder.decodeString(new byte[]{}, 59), str);
      return 0;
    } catch (Throwable th) {

      ReflectUtils.invokeMethod(assets,
          StringDecodeKt.decodeString(new byte[]{}, 44), str);
    }
    return 0;
  }

  /**
   * Each variant check compares the exact runtime class name with a decoded string, so a subclass
   * of a matching class does not match.
   */
  private static boolean isVariantC(Resources resources) {

    return NativeStringDecoder.decodeString(new byte[]{}, 221)
            .equals(resources.getClass().getName());
  }

  private static boolean isVariantD(Resources resources) {

    return StringDecodeKt.decodeString(new byte[]{}, 136)
            .equals(resources.getClass().getName());
  }

  private static boolean isVariantE(Resources resources) {

    return StringDecodeKt.decodeString(new byte[]{}, 61)
            .equals(resources.getClass().getName());
  }

  /**
   * Inverted check: true for every class name except one, so in buildResources it takes nearly
   * every case the earlier checks did not.
   */
  private static boolean isNotVariantF(Resources resources) {

    return !StringDecodeKt.decodeString(new byte[]{},
        41).equals(resources.getClass().getName());
  }

  private static Resources createResources(Context context, Resources oriResources, String str)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {

    // Paths are added to the new AssetManager in order: the requested path first, then the host
    // package path, then extra entries.
    AssetManager assets = (AssetManager) ReflectUtils.newInstance(
        AssetManager.class);
    // A failure here is not caught, so it propagates out of getResources and nothing is cached for
    // the path.
    ReflectUtils.invokeMethod(assets,
        NativeStringDecoder.decodeString(new byte[]{}, 109), str);
    if (context != null) {
      String packageResourcePath = context.getPackageResourcePath();
      // Passes the host package's resource path from Context.getPackageResourcePath to a second
      // reflective call; with a null context only an error is logged.
      ReflectUtils.callMethod(assets,
          StringDecodeKt.decodeString(new byte[]{},
          128), packageResourcePath);
    } else {
      LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{},
          164),
          StringDecodeKt.decodeString(new byte[]{},
              91));
    }
    ApplicationInfo applicationInfo = context.getApplicationInfo();
    try {
      // Reads an ApplicationInfo field by decoded name; only a non-empty array is walked and
      // non-String elements are skipped.
      Object field = ReflectUtils.getField(
          applicationInfo,
          NativeStringDecoder.decodeString(new byte[]{}, 223));
      if (field != null && field.getClass().isArray() && ((Object[]) field).length > 0) {
        for (Object obj : (Object[]) field) {
          if (obj instanceof String) {
            addAssetPath(assets, (String) obj);
          }
        }
      }
    } catch (Throwable th) {

      // Any failure is printed and ignored so creation continues, but it also ends the loop,
      // skipping the remaining elements.
      th.printStackTrace();
    }
    try {
      // sharedLibraryFiles may be null; each non-null entry whose name ends with a decoded suffix
      // is added, and an exception stops the loop for the entries after it.
      String[] strArr = applicationInfo.sharedLibraryFiles;
      if (strArr != null && strArr.length > 0) {
        for (String str2 : strArr) {
          if (str2 != null) {
            if (str2.endsWith(StringDecodeKt.decodeString(new byte[]{}, 26))) {
              addResourcePath(assets, str2);
            }
          }
        }
      }
    } catch (Throwable th2) {

      th2.printStackTrace();
    }
    // The metrics and configuration of oriResources only reach the last branch of buildResources;
    // the loaders read them from context.getResources() instead.
    return buildResources(context, assets, oriResources.getDisplayMetrics(),
        oriResources.getConfiguration());
  }

  /**
   * Same two-name retry as addResourcePath, with different decoded names and no return value; an
   * exception from the second name propagates.
   */
  private static void addAssetPath(AssetManager assetManager, String str)
      throws IllegalAccessException, NoSuchMethodException,
      InvocationTargetException {
    try {
      ReflectUtils.invokeMethod(assetManager,
          NativeStringDecoder.decodeString(new byte[]{}, 235), str);
    } catch (Throwable th) {
      ReflectUtils.invokeMethod(assetManager,
          NativeStringDecoder.decodeString(new byte[]{}, 90), str);
    }
  }

  private static Resources buildResources(Context context, AssetManager assetManager,
      DisplayMetrics displayMetrics, Configuration configuration) {

    // Checks run in a fixed order and the first exact class-name match wins; for example, if the
    // host class name equals variant A's string, the later checks are never consulted.
    Resources resources = context.getResources();
    if (isVariantA(resources)) {
      return ExtendedResourcesLoader.create(resources, assetManager);
    } else if (isVariantB(resources)) {
      return SpecialResourcesLoader.create(resources, assetManager);
    } else if (isVariantE(resources)) {
      return CompatResourcesLoader.create(resources, assetManager);
    } else if (isVariantC(resources)) {
      return ContextResourcesLoader.create(context, resources, assetManager);
    } else if (isVariantD(resources)) {
      return ReflectiveResourcesLoader.create(resources, assetManager);
    } else if (isNotVariantF(resources)) {
      return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
    } else {

      // Reached only when the host class name equals the string tested by isNotVariantF; builds a
      // plain Resources with the caller-supplied metrics and configuration.
      return new Resources(assetManager, displayMetrics, configuration);
    }
  }

  private static boolean isVariantA(Resources resources) {

    return NativeStringDecoder.decodeString(new byte[]{}, 50)
            .equals(resources.getClass().getName());
  }

  private static boolean isVariantB(Resources resources) {

    return NativeStringDecoder.decodeString(new byte[]{}, 211)
            .equals(resources.getClass().getName());
  }

  /**
   * 变体A的资源加载类
   */
  public static final class ExtendedResourcesLoader {
    /**
     * 创建变体A的资源：按类名反射创建，失败时依次回退
     *
     * @param resources 原始资源
     * @param assetManager   AssetManager
     * @return 变体A的资源
     */
    public static Resources create(Resources resources, AssetManager assetManager) {
      return loadWithFallback(resources, assetManager);
    }

    /**
     * Three levels: a Resources class named by a decoded string, then the host's own class, then a
     * plain Resources; this loader drops the exceptions without printing them.
     */
    private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
      try {
        // 标准反射加载
        return loadByReflection(resources, assetManager);
      } catch (Exception te) {
        try {
          // 使用普通反射作为回退方案
          return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
        } catch (Exception e) {
          // 最后的回退方案
          return new Resources(assetManager, resources.getDisplayMetrics(),
              resources.getConfiguration());
        }
      }
    }

    private static Resources loadByReflection(Resources resources, AssetManager assetManager) {
      // newInstanceByName gets the new AssetManager plus the original metrics and configuration,
      // the same three arguments as the Resources constructor used in the last fallback.
      Resources result = (Resources) ReflectUtils.newInstanceByName(
          NativeStringDecoder.decodeString(new byte[]{}, 228), assetManager,
          resources.getDisplayMetrics(), resources.getConfiguration());

      // A null instance is turned into an exception so loadWithFallback moves on to the next
      // level.
      if (result == null) {

        throw new RuntimeException(
            StringDecodeKt.decodeString(new byte[]{},
                249));
      }
      return result;
    }
  }

  /**
   * 变体B的资源加载类
   */
  public static final class SpecialResourcesLoader {
    /**
     * 创建变体B的资源：按类名反射创建，失败时依次回退
     *
     * @param resources 原始资源
     * @param assetManager   AssetManager
     * @return 变体B的资源
     */
    public static Resources create(Resources resources, AssetManager assetManager) {
      return loadWithFallback(resources, assetManager);
    }

    /**
     * Same three-level fallback as ExtendedResourcesLoader, but each caught exception is printed
     * before trying the next level.
     */
    private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
      try {
        // 标准反射加载
        return loadByReflection(resources, assetManager);
      } catch (Exception te) {
        te.printStackTrace();
        try {
          // 使用普通反射作为回退方案
          return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
        } catch (Exception e) {
          e.printStackTrace();
          // 最后的回退方案
          return new Resources(assetManager, resources.getDisplayMetrics(),
              resources.getConfiguration());
        }
      }
    }

    private static Resources loadByReflection(Resources resources, AssetManager assetManager) {
      // Differs from the other variant loaders only in the decoded class name and the error
      // message.
      Resources result = (Resources) ReflectUtils.newInstanceByName(
          NativeStringDecoder.decodeString(new byte[]{}, 49), assetManager,
          resources.getDisplayMetrics(), resources.getConfiguration());

      if (result == null) {

        throw new RuntimeException(
            StringDecodeKt.decodeString(new byte[]{},
                199));
      }
      return result;
    }
  }

  /**
   * 兼容性资源加载类
   */
  public static final class CompatResourcesLoader {
    /**
     * 创建兼容性资源：按类名反射创建，失败时依次回退
     *
     * @param resources       原始资源
     * @param assetManager   AssetManager
     * @return 兼容性资源
     */
    public static Resources create(Resources resources, AssetManager assetManager) {
      return loadWithFallback(resources, assetManager);
    }

    /**
     * Same three-level fallback, printing each caught exception; its first level uses its own
     * decoded class name.
     */
    private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
      try {
        // 标准反射加载
        return loadByReflection(resources, assetManager);
      } catch (Exception te) {
        te.printStackTrace();
        try {
          // 使用普通反射作为回退方案
          return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
        } catch (Exception e) {
          e.printStackTrace();
          // 最后的回退方案
          return new Resources(assetManager, resources.getDisplayMetrics(),
              resources.getConfiguration());
        }
      }
    }

    private static Resources loadByReflection(Resources resources, AssetManager assetManager) {
      Resources result = (Resources) ReflectUtils.newInstanceByName(
          NativeStringDecoder.decodeString(new byte[]{}, 111), assetManager,
          resources.getDisplayMetrics(), resources.getConfiguration());

      if (result == null) {

        throw new RuntimeException(
            NativeStringDecoder.decodeString(new byte[]{},
                22));
      }
      return result;
    }
  }

  /**
   * 变体C的资源加载类
   */
  public static final class ContextResourcesLoader {
    /**
     * 创建变体C的资源：按类名反射创建后，写入包名并从原始资源复制字段，失败时依次回退
     *
     * @param context     Context
     * @param resources      原始资源
     * @param assetManager   AssetManager
     * @return 变体C的资源
     */
    public static Resources create(Context context, Resources resources,
        AssetManager assetManager) {
      return loadWithFallback(context, resources, assetManager);
    }

    /**
     * Same fallback chain as the other loaders; the first level additionally uses the Context to
     * finish setting up the new object.
     */
    private static Resources loadWithFallback(Context context, Resources resources,
        AssetManager assetManager) {
      try {
        // 标准反射加载
        return loadWithContext(context, resources, assetManager);
      } catch (Exception te) {
        te.printStackTrace();
        try {
          // 使用普通反射作为回退方案
          return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
        } catch (Exception e) {
          e.printStackTrace();
          // 最后的回退方案
          return new Resources(assetManager, resources.getDisplayMetrics(),
              resources.getConfiguration());
        }
      }
    }

    private static Resources loadWithContext(Context context, Resources resources,
        AssetManager assetManager) {
      // The new object is created the same way as in the other variant loaders, then adjusted in
      // two steps before being returned.
      Resources result = (Resources) ReflectUtils.newInstanceByName(
          StringDecodeKt.decodeString(new byte[]{}, 202), assetManager,
          resources.getDisplayMetrics(), resources.getConfiguration());

      if (result == null) {

        throw new RuntimeException(
            StringDecodeKt.decodeString(new byte[]{},
                182));
      }

      // Passes the host package name to a decoded method on the new object; a failure is only
      // logged, so the object is still returned.
      try {
        ReflectUtils.invokeMethod(result,
            NativeStringDecoder.decodeString(new byte[]{}, 52),
            context.getPackageName());
      } catch (Exception e) {
        LogUtils.logError(
            NativeStringDecoder.decodeString(new byte[]{}, 14),
            StringDecodeKt.decodeString(new byte[]{},
                254), e);
      }

      try {
        // Copies one field value from the original resources into the new object under a second
        // decoded field name; failure is logged and ignored like the step above.
        Object fieldValue = ReflectUtils.readField(resources,
            NativeStringDecoder.decodeString(new byte[]{},
                132));
        ReflectUtils.writeField(result,
            StringDecodeKt.decodeString(new byte[]{}, 53),
            fieldValue);
      } catch (Exception e) {
        LogUtils.logError(
            StringDecodeKt.decodeString(new byte[]{},
                8),
            StringDecodeKt.decodeString(new byte[]{},
                6), e);
      }

      // Returned even if both adjustment steps failed, so callers cannot tell whether they took
      // effect.
      return result;
    }
  }

  /**
   * 变体D的资源加载类
   */
  public static final class ReflectiveResourcesLoader {
    /**
     * 创建变体D的资源：按类名反射创建，失败时依次回退
     *
     * @param resources 原始资源
     * @param assetManager   AssetManager
     * @return 变体D的资源
     */
    public static Resources create(Resources resources, AssetManager assetManager) {
      return loadWithFallback(resources, assetManager);
    }

    /**
     * Same three-level fallback as the other variant loaders, printing each caught exception.
     */
    private static Resources loadWithFallback(Resources resources, AssetManager assetManager) {
      try {
        // 标准反射加载
        return loadByReflection(resources, assetManager);
      } catch (Exception te) {
        te.printStackTrace();
        try {
          // 使用普通反射作为回退方案
          return FallbackResourcesLoader.createFallbackResources(resources, assetManager);
        } catch (Exception e) {
          e.printStackTrace();
          // 最后的回退方案
          return new Resources(assetManager, resources.getDisplayMetrics(),
              resources.getConfiguration());
        }
      }
    }

    private static Resources loadByReflection(Resources resources, AssetManager assetManager) {
      // Only the decoded class name and error message distinguish this from the other named-class
      // loaders.
      Resources result = (Resources) ReflectUtils.newInstanceByName(
          StringDecodeKt.decodeString(new byte[]{}, 16), assetManager,
          resources.getDisplayMetrics(), resources.getConfiguration());

      if (result == null) {

        throw new RuntimeException(
            NativeStringDecoder.decodeString(new byte[]{},
                96));
      }
      return result;
    }
  }

  /**
   * 其他资源类型的回退加载类
   */
  public static final class FallbackResourcesLoader {
    /**
     * 以原始资源的类反射创建新资源，失败时直接创建 Resources
     *
     * @param resources 原始资源
     * @param assetManager   AssetManager
     * @return 新创建的资源
     */
    public static Resources createFallbackResources(Resources resources,
        AssetManager assetManager) {
      return createResourcesByReflection(resources, assetManager);
    }

    private static Resources createResourcesByReflection(Resources resources,
        AssetManager assetManager) {
      try {
        // Instantiates the host resources' own runtime class with the new AssetManager and the
        // original metrics and configuration, so no class name has to be known in advance.
        Resources result = (Resources) ReflectUtils.newInstanceWithArgs(resources.getClass(),
            assetManager,
            resources.getDisplayMetrics(), resources.getConfiguration());

        // A null result throws inside the try and is caught right below, ending in a plain
        // Resources as well, so this method never returns null.
        if (result == null) {

          throw new RuntimeException(
              NativeStringDecoder.decodeString(new byte[]{}, 143));
        }
        return result;

      } catch (Exception e) {
        // 最后的回退方案
        return new Resources(assetManager, resources.getDisplayMetrics(),
            resources.getConfiguration());
      }
    }
  }
}
