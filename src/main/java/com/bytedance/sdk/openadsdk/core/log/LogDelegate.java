/*
 * Forwards static logging calls to an AdListener that it looks up lazily from DeviceInfo. Every
 * method fetches the listener through getLogger and returns quietly when there is none, so callers
 * need no null checks; init signals this case by returning false. This class has no initialized
 * gate of its own. LogManager adds that gate and is the caller that drives init, trace, logEvent,
 * release, sync and flush.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.DeviceInfo;

import shaded.logging.api.bridge.internal.AdListener;

import org.json.JSONObject;

public class LogDelegate {

      /**
       * Only a non-null result is kept, so the DeviceInfo lookup repeats on every call until a
       * listener is returned.
       */
      private static AdListener logger;//日志委托执行器

      public static void info(String tag, String message) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.info(tag, message);
      }

      /**
       * Fills the cache on first success, and each public method relies on this for its null
       * check.
       */
      private static AdListener getLogger() {
          if (logger == null) {
              logger = DeviceInfo.getInstance().getLogger();
          }
          return logger;
      }

      public static void debug(String tag, String message) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.debug(tag, message);
      }

      public static void release() {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.release();
      }

      public static void warn(String tag, String message, Throwable throwable) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.warn(tag, message, throwable);
      }

      public static void sync() {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.sync();
      }

      public static void warn(String tag, String message) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.warn(tag, message);
      }

      public static void flush() {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          // LogManager calls this from a thread-pool task, not from the caller's thread.
          delegate.flush();
      }

      public static void setLogLevel(int level) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.setLogLevel(level);
      }

      public static void error(String tag, String message) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.error(tag, message);
      }

      public static void error(String tag, String message, Throwable throwable) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.error(tag, message, throwable);
      }

      public static void error(String tag, Throwable throwable) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.error(tag, throwable);
      }

      /**
       * Returns true once delegate.init has run, without checking its effect; LogManager treats
       * true as the signal to finish setup.
       */
      public static boolean init(Context context, JSONObject config) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return false;
          }
          delegate.init(context, config);
          return true;
      }

      public static void logEvent(Context context, String name, String value) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          // LogManager uses this right after init to record the SDK version.
          delegate.logEvent(context, name, value);
      }

      public static void trace(String message) {
          AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
          delegate.trace(message);
      }

      /**
       * Only checks that a listener exists, then hands the config to LogManager.applyConfig, which
       * calls back into this class.
       */
      public static void applyConfig(LogConfig logConfig) {
         AdListener delegate = getLogger();
          if (delegate == null) {
              return;
          }
         LogManager.applyConfig(logConfig);
      }
  }
