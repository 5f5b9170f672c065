package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.DeviceInfo;

import shaded.logging.api.bridge.internal.AdListener;

import org.json.JSONObject;

public class LogDelegate {

      private static AdListener logger;//日志委托执行器

      public static void info(String s, String s1) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.info(s, s1);
      }

      private static AdListener getLogger() {
          if (logger == null) {
              logger = DeviceInfo.getInstance().getAdListener();
          }
          return logger;
      }

      public static void debug(String s, String s1) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.debug(s, s1);
      }

      public static void release() {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.release();
      }

      public static void warn(String s, String s1, Throwable throwable) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.warn(s, s1, throwable);
      }

      public static void sync() {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.sync();
      }

      public static void warn(String s, String s1) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.warn(s, s1);
      }

      public static void flush() {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.flush();
      }

      public static void setLogLevel(int i) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.setLogLevel(i);
      }

      public static void error(String s, String s1) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.error(s, s1);
      }

      public static void error(String s, String s1, Throwable throwable) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.error(s, s1, throwable);
      }

      public static void error(String s, Throwable throwable) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.error(s, throwable);
      }

      public static boolean reportEvent(Context context, JSONObject jSONObject) {
          AdListener listener = getLogger();
          if (listener == null) {
              return false;
          }
          listener.init(context, jSONObject);
          return true;
      }

      public static void logEvent(Context context, String s, String s1) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.logEvent(context, s, s1);
      }

      public static void trace(String s) {
          AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
          listener.trace(s);
      }

      public static void applyConfig(LogConfig logConfig) {
         AdListener listener = getLogger();
          if (listener == null) {
              return;
          }
         LogManager.applyConfig(logConfig);
      }
  }
