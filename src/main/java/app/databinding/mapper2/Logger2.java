package app.databinding.mapper2;

/**
 * Tagged log front used by the start chain (splash, router, expiry checks). Every call hands on to
 * {@link app.http.log.LogManager}; {@link Logger2.LogManager} gives the callers its static calls.
 */
public final class Logger2 {

  private Logger2() {}

  /** A logger that writes every line under {@code tag}. */
  public static LogManager.TaggedLogger getLogger(String tag) {
    return new LogManager.TaggedLogger(tag);
  }

  public static void log(String tag, String msg) {
    app.http.log.LogManager.logInfo(tag, msg);
  }

  public static void log(String msg) {
    app.http.log.LogManager.logDefault(msg);
  }

  public static void logDefault(String msg) {
    app.http.log.LogManager.logDefault(msg);
  }

  /** Static calls of {@link app.http.log.LogManager}, under the name the callers use. */
  public static final class LogManager {
    private LogManager() {}

    /** Writes lines under one tag. */
    public static final class TaggedLogger {
      private final String tag;

      private TaggedLogger(String tag) {
        this.tag = tag;
      }

      public void log(String msg) {
        app.http.log.LogManager.getLogger(tag).i(tag, msg);
      }

      public void log(String subTag, String msg) {
        app.http.log.LogManager.getLogger(tag).i(subTag, msg);
      }
    }

    public static TaggedLogger getLogger(String tag) {
      return Logger2.getLogger(tag);
    }

    public static int logWarning(String tag, String msg) {
      return app.http.log.LogManager.logWarning(tag, msg);
    }

    public static int logWarning(String tag, String msg, Throwable tr) {
      app.http.log.LogManager.getRootLogger().w(tag, msg, tr);
      return 0;
    }

    public static int logNotice(String tag, String msg) {
      return app.http.log.LogManager.logNotice(tag, msg);
    }

    public static int logWarn(String tag, String msg) {
      return app.http.log.LogManager.logWarn(tag, msg);
    }

    public static int logInfo(String tag, String msg) {
      return app.http.log.LogManager.logInfo(tag, msg);
    }

    public static int logInfo(String tag, String msg, Throwable tr) {
      app.http.log.LogManager.getRootLogger().i(tag, msg, tr);
      return 0;
    }

    public static int logDebug(String tag, String msg, Throwable tr) {
      return app.http.log.LogManager.logDebug(tag, msg, tr);
    }

    public static int logError(String tag, String msg, Throwable tr) {
      return app.http.log.LogManager.logError(tag, msg, tr);
    }

    public static boolean isLoggable(String tag, int level) {
      return app.http.log.LogManager.isLoggable(tag, level);
    }

    public static int logTrace2(String tag, String msg, Throwable tr) {
      return app.http.log.LogManager.logTrace2(tag, msg, tr);
    }

    public static int logVerbose(String tag, String msg, Throwable tr) {
      return app.http.log.LogManager.logVerbose(tag, msg, tr);
    }
  }
}
