/*
 * Routes app logging through per-tag TaggedLogger wrappers, each backed by a Logger that
 * LoggerManager supplies for that tag. A root logger is created on first use and serves the static
 * log* helpers. Most helpers build their text from a format string decoded at runtime, the
 * caller's tag and the message, plus the throwable's toString where one is given. Tags are trimmed
 * through a cache before use, and getTaggedLogger keeps one wrapper per normalized tag. setTag and
 * setRootLogger replace the root under the class lock.
 */
package app.http.log;

import android.text.TextUtils;

import app.codec.strings.StringDecodeKt;
import app.imageloader.log.Logger;
import app.imageloader.log.LoggerManager;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

/**
 * 日志管理类,负责内部日志的初始化工作。
 */

public class LogManager {

  /**
   * 默认使用的根日志对象
   */
  private static TaggedLogger rootLogger;


  /**
   * Wrappers keyed by normalized tag; lookups run without a lock, while inserts happen only inside
   * synchronized(loggers).
   */
  private static HashMap<String, TaggedLogger> loggers = new HashMap<>(32);

  /**
   * Maps each raw tag to its trimmed form, so trim runs once per distinct raw tag.
   */
  private static HashMap<String, String> tagCache = new HashMap<>(32);


  private LogManager() {
  }

  /**
   * Returns the full printed stack trace, causes included. It returns "" when ex is null or when
   * any throwable in its cause chain is an UnknownHostException; for example, an IOException
   * caused by an UnknownHostException yields "".
   */
  public static String stackTraceToString(Throwable ex) {
    if (null == ex) return "";
    Throwable cause = ex;
    while ((cause != null)) {
      if (cause instanceof UnknownHostException) {
        return "";
      }
      cause = cause.getCause();
    }
    StringWriter writer = new StringWriter();
    PrintWriter printWriter = new PrintWriter(writer);
    ex.printStackTrace(printWriter);
    printWriter.flush();
    return writer.toString();
  }

  public static int logError(String tag, String msg, Throwable tr) {
    // The throwable is joined by string concatenation, so only its toString is logged, and a null
    // tr shows up as the text null.
    getRootLogger().errorf(NativeStringDecoder.decode(new byte[]{}, 23), tag, msg + "\n" + tr);
    return 0;
  }

  public static int logWtf(String tag, String msg, Throwable tr) {
    getRootLogger().debugf(NativeStringDecoder.decode(new byte[]{}, 235), tag, msg + "\n" + tr);
    return 0;
  }

  public static int logDebug(String tag, String msg, Throwable tr) {
    getRootLogger().debugf(NativeStringDecoder.decode(new byte[]{}, 224), tag, msg + "\n" + tr);
    return 0;
  }

  @Deprecated
  public static int logInfo(String tag, String msg) {
    getRootLogger().debugf(NativeStringDecoder.decode(new byte[]{}, 196), tag, msg);
    return 0;
  }

  public static int logVerbose(String tag, String msg, Throwable tr) {
    getRootLogger().debugf(StringDecodeKt.decode(new byte[]{}, 102), tag, msg + "\n" + tr);
    return 0;
  }

  @Deprecated
  public static int logWarning(String tag, String msg) {
    getRootLogger().errorf(StringDecodeKt.decode(new byte[]{}, 128), tag, msg);
    return 0;
  }

  @Deprecated
  public static int logNotice(String tag, String msg) {
    getRootLogger().infof(NativeStringDecoder.decode(new byte[]{}, 239), tag, msg);
    return 0;
  }

  public static TaggedLogger getLogger(String tag) {
    return getTaggedLogger(tag);
  }

  /**
   * 输出默认日志
   *
   * @param log 日志内容
   */
  public static void logDefault(String log) {
    getRootLogger().i(log);
  }

  public static int logRaw(int bufID, int prio, String tag, String msg) {
    return 0;
  }

  public static int logLevel(int type, String tag, String msg) {
    return logRaw(0, type, tag, msg);
  }

  public static void logTrace(String log) {
    getRootLogger().e(log);
  }

  public static int logException(String tag, Throwable exception) {
    // The decoded string fills the delegate's tag slot, the caller's tag becomes the message, and
    // the exception is passed on as a real Throwable, so its stack trace can be kept.
    getRootLogger().v(StringDecodeKt.decode(new byte[]{}, 113), tag, exception);
    return 0;
  }

  public static int logFine(String tag, String message) {
    getRootLogger().warnf(StringDecodeKt.decode(new byte[]{}, 218), tag, message);
    return 0;
  }

  public static int logTrace2(String tag, String msg, Throwable tr) {
    getRootLogger().infof(NativeStringDecoder.decode(new byte[]{}, 166), tag, msg + "\n" + tr);
    return 0;
  }

  public static synchronized void setTag(String tag) {
    String newTag = normalizeTag(tag);
    // The root is replaced when none exists, or when the trimmed tag differs from the current one
    // and is non-empty. With root "A", setTag(" B ") installs "B", while setTag("") keeps "A". If
    // there is no root yet, even an empty tag creates one.
    if (rootLogger == null || (!rootLogger.tag.equals(newTag) && !TextUtils.isEmpty(newTag))) {
      rootLogger = new TaggedLogger(newTag);
    }
  }

  public static void logSevere(String log) {
    getRootLogger().d(log);
  }

  public static synchronized void setRootLogger(TaggedLogger logger) {
    // A null argument is ignored and the current root stays.
    if (logger != null) {
      rootLogger = logger;
    }
  }

  @Deprecated
  public static int logWarn(String tag, String msg) {
    getRootLogger().warnf(NativeStringDecoder.decode(new byte[]{}, 241), tag, msg);
    return 0;
  }

  @Deprecated
  public static int logWtfMessage(String tag, String msg) {
    getRootLogger().verbosef(StringDecodeKt.decode(new byte[]{}, 21), tag, msg);
    return 0;
  }

  public static int logErrorWithTag(String tag, String msg, Throwable tr) {
    getRootLogger().verbosef(StringDecodeKt.decode(new byte[]{}, 189), tag, msg + "\n" + tr);
    return 0;
  }

  /**
   * Double-checked lookup: the first get skips the lock on a hit, and the second get inside the
   * lock stops two threads from creating wrappers for the same tag. getTaggedLogger(" net ") and
   * getTaggedLogger("net") return the same instance.
   */
  public static TaggedLogger getTaggedLogger(String tag) {
    String newTag = normalizeTag(tag);
    TaggedLogger logger = loggers.get(newTag);
    if (logger != null) {
      return logger;
    }
    synchronized (loggers) {
      logger = loggers.get(newTag);
      if (logger == null) {
        logger = new TaggedLogger(newTag);
        loggers.put(newTag, logger);
      }
      return logger;
    }
  }

  public static TaggedLogger getRootLogger() {
    if (rootLogger == null) {
      // On first use, installs a root logger under a decoded default tag through setTag.
      setTag(StringDecodeKt.decode(new byte[]{}, 21));
    }
    return rootLogger;
  }

  private static String normalizeTag(String tag) {
    // A null or empty tag maps to "" and is not cached.
    if (TextUtils.isEmpty(tag)) {
      return "";
    }
    String normalizedTag = tagCache.get(tag);
    // A tag that trims to an empty string leaves an empty cache entry, so it is trimmed and stored
    // again on each call.
    if (TextUtils.isEmpty(normalizedTag)) {
      synchronized (tagCache) {
        normalizedTag = tag.trim();
        tagCache.put(tag, normalizedTag);
        return normalizedTag;
      }
    }
    return normalizedTag;
  }

  public static void setRootTag(String tag) {
    // Writes the given text through the root logger at v level; the root logger and its tag are
    // not changed.
    getRootLogger().v(tag);
  }

  public static void logThrowable(Throwable e, String format, Object... args) {
    // Formats with String.format and logs at w level with the throwable attached.
    getRootLogger().w(e,format, args);
  }

  public static void logVerboseMessage(String logMessage) {
    getRootLogger().w(logMessage);
  }

  public static boolean isLoggable(String tag, int level) {
    return true;
  }

  //------------------------ class TaggedLogger ----------------------------

  /**
   * 具体承载Tag标签的类
   */
  public static class TaggedLogger {
    /**
     * Normalized tag this wrapper was created with; setTag compares it to decide whether to
     * replace the root.
     */
    private final String tag;
    private final Logger delegate;

    private TaggedLogger(String tag) {
      this.tag = tag;
      // The delegate is fetched once here and reused for every call on this wrapper.
      delegate = LoggerManager.getInstance().getLogger(tag);
    }

    public void e(String tag, String msg, Throwable tr) {
      delegate.e(tag, msg, tr);
    }

    public void w(String tag, String msg, Throwable tr) {
      delegate.w(tag, msg, tr);
    }

    public void i(String tag, String msg, Throwable tr) {
      delegate.i(tag, msg, tr);
    }

    public void d(String tag, String msg, Throwable tr) {
      delegate.d(tag, msg, tr);
    }

    public void v(String tag, String msg, Throwable tr) {
      delegate.v(tag, msg, tr);
    }

    public void e(String tag, String msg) {
      e(tag, msg, null);
    }

    public void w(String tag, String msg) {
      w(tag, msg, null);
    }

    public void i(String tag, String msg) {
      i(tag, msg, null);
    }

    public void d(String tag, String msg) {
      d(tag, msg, null);
    }

    public void v(String tag, String msg) {
      v(tag, msg, null);
    }

    /**
     * Same as i(msg).
     */
    public void log(String msg) {
      i(msg);
    }

    /**
     * Single-argument forms pass "" as the tag argument to the delegate.
     */
    public void e(String msg) {
      e("", msg);
    }

    public void w(String msg) {
      w("", msg);
    }

    public void i(String msg) {
      i("", msg);
    }

    public void d(String msg) {
      d("", msg);
    }

    public void v(String msg) {
      v("", msg);
    }

    // Long-form names that the Kotlin callers use for the same levels.
    public void debug(String msg) {
      d(msg);
    }

    public void info(String msg) {
      i(msg);
    }

    public void warn(String msg) {
      w(msg);
    }

    public void error(String msg) {
      e(msg);
    }

    public void onError(String msg) {
      e(msg);
    }

    public void w(Throwable tr, String format, Object... args) {
      // String.format throws IllegalFormatException when args do not fit the format, before
      // anything is logged.
      String logMsg = String.format(format, args);
      delegate.w("", logMsg, tr);
    }

    // 以下格式化输出方法都按 d 级别输出
    public void errorf(String format, Object... args) {
      d(String.format(format, args));
    }

    public void warnf(String format, Object... args) {
      d(String.format(format, args));
    }

    public void infof(String format, Object... args) {
      d(String.format(format, args));
    }

    public void debugf(String format, Object... args) {
      d(String.format(format, args));
    }

    public void verbosef(String format, Object... args) {
      d(String.format(format, args));
    }

  }
}
