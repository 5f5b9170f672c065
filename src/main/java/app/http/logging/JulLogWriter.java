/*
 * Static helper that writes a message to the java.util.logging logger named by tag, at INFO for
 * Log.INFO and at WARNING for any other type.
 */
package app.http.logging;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class JulLogWriter {
  public JulLogWriter() {
    // Always throws, so the class is used only through its static method.
    throw new UnsupportedOperationException();
  }

  public static void log(int type, String tag, String message) {
    final Logger logger = Logger.getLogger(tag);

    switch (type) {
      case Log.INFO:
        logger.log(Level.INFO, message);
        break;

      default:
        logger.log(Level.WARNING, message);
        break;
    }
  }
}
