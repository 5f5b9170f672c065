/*
 * Sends interceptor log lines to the LogManager wrapper for a decoded prefix plus the tag, writing
 * Log.INFO at e level and any other level at v.
 */
package app.http.logging;

import android.util.Log;

import app.http.log.LogManager;

import com.natives.codec.strings.NativeStringDecoder;

/**
 * 将http访问拦截器中的请求和响应日志输出到 LogManager 中对应 tag 的日志
 */
public class LogAdapter2 implements LogPrinter {

  @Override
  public void log(int level, String tag, String message) {
    LogManager.TaggedLogger logger = LogManager.getLogger(NativeStringDecoder.decode(new byte[]{}, 206) + tag);

    switch (level) {
      case Log.INFO:
        logger.e(message);
        break;

      default:
        logger.v(message);
        break;
    }
  }
}
