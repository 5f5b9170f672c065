/*
 * Contract for HTTP log output; DEFAULT forwards the message and type to AppLogger.
 */
package app.http.logging;

import app.common.log.AppLogger;

public interface LogPrinter {
  LogPrinter DEFAULT = new LogPrinter() {
    @Override
    public void log(int type, String tag, String message) {
        AppLogger.instance.log(message,type,null);
    }
  };

  void log(int type, String tag, String message);
}
