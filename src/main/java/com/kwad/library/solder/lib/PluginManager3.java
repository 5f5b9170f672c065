/*
 * Sets up and drives plugin installation through a single lazily created manager. The first call
 * that needs it builds a SolderConfig from the static PluginConfig, along with a thread pool, a
 * loader, a store and a downloader, and wires them into a PluginManager2. Values from PluginConfig
 * are copied into the SolderConfig only at that moment, so setConfig must run before the first
 * call to checkUpdate, getPlugin or install. The download callbacks read getConfig() each time
 * they fire. install sets each task's retry limit and wraps its listener so failed tasks are
 * cancelled and started again.
 */
package com.kwad.library.solder.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.natives.codec.strings.NativeStringDecoder;
import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginDownloader;
import com.kwad.library.solder.lib.core.PluginTask;
import com.kwad.library.solder.lib.ext.DefaultExtension;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.PluginListener2;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.sdk.utils.HandlerUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.http.log.LogManager;
import app.codec.strings.StringDecodeKt;

public final class PluginManager3 {
  /**
   * Null until init runs; getPlugin checks for null, but install and getSolderConfig go through it
   * directly.
   */
  private PluginManager2 loader;
  /**
   * Volatile so the unsynchronized checks in checkUpdate and getPlugin see the value that the
   * synchronized init writes.
   */
  private volatile boolean mHasInit = false;

  @Nullable
  private static PluginConfig config;

  /**
   * Keys are the threads' default names, taken before the suffix is added; every value is 1.
   */
  private static Map<String, Integer> threadNames = new ConcurrentHashMap<>(8);

  private static volatile PluginManager3 instance;

  public interface PluginConfig {

    void onDownloaded(String downloadUrl, File file);

    void onDownloadError(String downloadUrl, Throwable throwable);

    boolean isAutoUpdate();

    int getCorePoolSize();

    int getMaxRetryCount();
  }

  /**
   * Double-checked locking; the volatile field makes sure a thread that sees a non-null instance
   * sees it fully constructed.
   */
  public static PluginManager3 getInstance() {
    if (instance == null) {
      synchronized (PluginManager3.class) {
        if (instance == null) {
          instance = new PluginManager3();
        }
      }
    }
    return instance;
  }

  private PluginManager3() {
  }

  public static Map getThreadNames() {
    return threadNames;
  }

  /**
   * A null name makes ConcurrentHashMap.containsKey throw NullPointerException, which the catch
   * turns into false.
   */
  public static boolean containsThreadName(String threadName) {
    try {
      if (threadNames != null) {
        return threadNames.containsKey(threadName);
      }
    } catch (Throwable ignored) {
    }
    return false;
  }

  private static ExecutorService createThreadPool(int poolSize) {
    // Precondition: poolSize must be 0 to 3, otherwise ThreadPoolExecutor throws because the core
    // size exceeds the maximum. The queue is unbounded, so it never fills and the pool does not
    // grow past its core size. With size 0 the executor still starts one worker when none are
    // running.
    return new ThreadPoolExecutor(poolSize, 3,
        60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
        new ThreadFactory() {
          private final AtomicInteger poolNumber = new AtomicInteger(1);

          @Override
          public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            try {
              String threadName = thread.getName();
              // If renaming or recording fails, the error is logged and the thread is still
              // returned, so task execution is unaffected.
              thread.setName(threadName + NativeStringDecoder.decodeString(new byte[]{}, 187));
              getThreadNames().put(threadName, 1);
            } catch (Throwable ignored) {
              LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 168), LogManager.stackTraceToString(ignored));
            }
            return thread;
          }
        });
  }

  /**
   * Synchronized together with the mHasInit check, so concurrent first callers build the
   * components only once.
   */
  private synchronized void init(Context context) {
    if (mHasInit) {
      return;
    }
    int corePoolSize = 0;

    // Without a config the defaults are one retry, no auto-update and a core pool size of 0.
    SolderConfig solderConfig = new SolderConfig.Builder()
        .setName(StringDecodeKt.decodeString(new byte[]{56, 53, 122, 54, 109, 47, 97, 54, 10}, 92))
        .setMaxRetryCount(config != null ? config.getMaxRetryCount() : 1)
        .setDebugMode(false)
        .setAutoUpdate(config != null && config.isAutoUpdate())
        .setExecutor(createThreadPool(config != null ? config.getCorePoolSize() : 0))
        .setCorePoolSize(config != null ? config.getCorePoolSize() : corePoolSize)
        .build();

    PluginLoader loader = new PluginLoader(context);
    DefaultPluginStore store = new DefaultPluginStore(context, solderConfig);
    PluginDownloader downloader = new PluginUpdater(context);
    // After a download, the callback hands the file to the config. If the config throws, the error
    // is reported through onDownloadError and rethrown as an UpdateError with code 2010, which
    // install's retry logic then delays by 1000 ms. With no config the download is accepted as is.
    downloader.setCallback(new PluginDownloader.DownloadCallback() {
      @Override
      public void onDownloaded(PluginTask task, File apkFile) throws PluginError.UpdateError {
        if (getConfig() != null) {
          try {
            getConfig().onDownloaded(task.getDownloadUrl(), apkFile);
          } catch (final Throwable ignored) {
            getConfig().onDownloadError(task.getDownloadUrl(), ignored);
            throw new PluginError.UpdateError(ignored.getMessage(), 2010);
          }
        }
      }
    });

    this.loader = new PluginManager2(loader, downloader, store, solderConfig, new DefaultExtension());
    // Set only after loader is assigned; the volatile write means any thread that reads true also
    // sees loader.
    mHasInit = true;
  }

  public static PluginConfig getConfig() {
    return config;
  }

  public static void setConfig(PluginConfig pluginConfig) {
    config = pluginConfig;
  }

  /**
   * 必要时初始化，并在线程池中处理该插件的存储
   *
   * @param context    上下文
   * @param pluginName 插件名称
   */
  public final void checkUpdate(Context context, final String pluginName) {
    // A null context before init skips init, and getSolderConfig below then throws a
    // RuntimeException.
    if (!mHasInit && context != null) {
      init(context);
    }
    if (getSolderConfig() == null || getSolderConfig().getExecutor() == null) {
      return;
    }
    // Deletion of the stored plugin runs on the pool thread; any failure there is swallowed.
    getSolderConfig().getExecutor().execute(new Runnable() {
      @Override
      public final void run() {
        try {
          getLoader(PluginManager3.this).getStorage().deleteByName(pluginName);
        } catch (final Throwable ignored) {
          LogManager.stackTraceToString(ignored);
        }
      }
    });
  }

  /**
   * 必要时初始化，并按名称获取插件
   *
   * @param context    上下文
   * @param pluginName 插件名称
   */
  @Nullable
  public final Plugin2 getPlugin(Context context, String pluginName) {
    if (!mHasInit && context != null) {
      init(context);
    }
    // Returns null when init has not run, for example when the first call passed a null context.
    if (loader != null) {
      return loader.getInstaller().getLoadedPlugin(pluginName);
    }
    return null;
  }

  /**
   * @return solder配置
   */
  public final SolderConfig getSolderConfig() {
    // Any caller before init gets an exception, including the Plugin2 constructor.
    if (!mHasInit) {
      throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{}, 176));
    }
    return loader.getExtensions();
  }

  public final <P extends Plugin2, R extends PluginTask<P>> void install(Context context, @NonNull R pluginTask,
                                                                         PluginListener2<P, R> pluginListener2) {
    // Called on every install; it returns at once after the first call, so only the first context
    // is used.
    init(context);
    // setRetryCount ignores values of 0 or less, so the task keeps its previous limit.
    pluginTask.setRetryCount(loader.getExtensions().getRetryCount());
    pluginTask.setListener(new PluginCallback<P, R>(pluginListener2, new PluginListener2.Adapter<>()) {

      @Override
      public final void onFailed(final R failedTask, PluginError pluginError) {
        super.onFailed(failedTask, pluginError);

        LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 82),
            StringDecodeKt.decodeString(new byte[]{}, 27) + pluginError.getCode() +
                NativeStringDecoder.decodeString(new byte[]{}, 212) + pluginError.getMessage());
        // The failed task is cancelled before any retry so it can be started again from a clean
        // state.
        getLoader(PluginManager3.this).cancelTask(failedTask);

        final boolean isUpdateError = failedTask.getError() instanceof PluginError.UpdateError;
        // Retries run on the UI thread, 1000 ms later for update errors and at once otherwise.
        // Example with retryCount 1: the first failure makes attempt 1, 1 <= 1, so the task
        // restarts; the second failure makes attempt 2 and it stops.
        HandlerUtils.runOnUiThreadDelay(new Runnable() {
          @Override
          public void run() {
            if (failedTask.retry()) {
              getLoader(PluginManager3.this).startTask(failedTask, 16);
            }
          }
        }, isUpdateError ? 1000L : 0L);
      }
    });
    loader.startTask(pluginTask, 16);
  }

  public static PluginManager2 getLoader(PluginManager3 pluginManager) {
    return pluginManager.loader;
  }
}
