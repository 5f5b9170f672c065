// Stand-in for the file-logging plugin's API that the Pangle SDK's core/log drives
// (shaded.logging.api.bridge.internal.AdListener), written from LogDelegate, its caller. No logging
// plugin is loaded in this build (core.DeviceInfo hands out none).
package shaded.logging.api.bridge.internal;

import android.content.Context;

import org.json.JSONObject;

public interface AdListener {
    void init(Context context, JSONObject config);

    void info(String tag, String message);

    void debug(String tag, String message);

    void warn(String tag, String message);

    void warn(String tag, String message, Throwable throwable);

    void error(String tag, String message);

    void error(String tag, String message, Throwable throwable);

    void error(String tag, Throwable throwable);

    void logEvent(Context context, String name, String value);

    void trace(String message);

    void setLogLevel(int level);

    void flush();

    void sync();

    void release();
}
