/*
 * Forwards log calls to the LogManager singleton at a fixed android.util.Log priority. Most
 * methods are thin adapters that differ only in level, in whether a Throwable goes along, and in
 * how the message text is built. debugTraced and debugObject also emit a stack trace of the caller
 * when the tag, or the object's class name, matches a decoded value. debugRange and debugArgs
 * format their arguments, and logAll hands a tag list to LogManager.addTags.
 */
package app.assets.config;

import android.util.Log;

import androidx.annotation.NonNull;

import app.codec.strings.StringDecodeKt;
import app.logging3.LogManager;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.List;

public final class Logger2 {

  private Logger2() {
  }

  public static void verboseWithCause(String tag, String message, Throwable throwable) {
    LogManager.getInstance().log(
        Log.VERBOSE,
        tag,
        message,
        throwable
    );
  }

  public static void debug(String tag, String message) {
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        null
    );
  }

  public static void logDebug(String tag, String message) {
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        null
    );
  }

  public static void verbose(String tag, String message) {
    LogManager.getInstance().log(
        Log.VERBOSE,
        tag,
        message,
        null
    );
  }

  public static void warnWithCause(String tag, String message, Throwable throwable) {
    LogManager.getInstance().log(
        Log.WARN,
        tag,
        message,
        throwable
    );
  }

  public static void debugTraced(@NonNull String tag, String message) {
    // On a matching tag, the stack of this call is logged under the same tag before the message
    // itself. new Throwable only captures the stack and is never thrown.
    if (tag.equals(NativeStringDecoder.decodeString(
        new byte[]{}, 108))) {
      LogManager.getInstance().log(
          Log.DEBUG,
          tag,
          Log.getStackTraceString(new Throwable()),
          null
      );
    }
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        null
    );
  }

  public static void debugRange(String tag, int[] range) {
    // Logs nothing for null or for fewer than two elements. Only the first two entries are
    // written, between decoded text: for {3, 7} the message is prefix, 3, separator, 7.
    if (null == range || range.length < 2) {
      return;
    }

    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        NativeStringDecoder.decodeString(
            new byte[]{}, 102)
            + range[0] + NativeStringDecoder.decodeString(
            new byte[]{}, 33) + range[1],
        null
    );
  }

  public static void warn(String tag, String message) {
    LogManager.getInstance().log(
        Log.WARN,
        tag,
        message,
        null
    );
  }

  public static void debugWithError(String tag, String message,
      Throwable throwable) {
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        throwable
    );
  }

  /**
   * The list is passed to LogManager.addTags unchanged.
   */
  public static void logAll(List<String> ignored) {
    LogManager.getInstance().addTags(ignored);
  }

  public static void debugArgs(String tag, Object... args) {
    StringBuilder builder = new StringBuilder();

    // Only args[0] is used, and only when it is a String; otherwise an empty message is still
    // logged under the tag.
    if (args[0] instanceof String) {
      builder.append(args[0] + NativeStringDecoder.decodeString(
          new byte[]{}, 74));
    }
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        builder.toString(),
        null
    );
  }

  public static void warnCause(String tag, Throwable throwable) {
    // Logs the throwable with an empty message.
    LogManager.getInstance().log(
        Log.WARN,
        tag,
        "",
        throwable
    );
  }

  public static void debugWithCause(String tag, String message,
      Throwable throwable) {
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        throwable
    );
  }

  public static void debugObject(String tag, Object entity) {
    // entity must be non-null, since getClass is called on it first.
    String className = entity.getClass().getName();

    if (StringDecodeKt.decodeString(new byte[]{}, 1).equals(
        className)) {
      String trace = Log.getStackTraceString(new Throwable());
      // Unlike debugTraced, this trace bypasses LogManager and goes straight to Log.d under a
      // separate decoded tag.
      Log.d(NativeStringDecoder.decodeString(
          new byte[]{}, 189), trace);
    }
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        entity.toString(),
        null
    );
  }

  public static void debugWithException(String tag, String message,
      Throwable throwable) {
    LogManager.getInstance().log(
        Log.DEBUG,
        tag,
        message,
        throwable
    );
  }
}
