/*
 * Contract for an application-wide controller covering configuration with a debug flag, adding and
 * removing AppCallback listeners, cache and state resets, launching and handling intents, sharing
 * text, permission checks, and access to version, channel and a ValueSource.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public interface AppController {
    String getVersion();

    void configure(Context context, boolean debug);

    void addCallback(AppCallback callback);

    void clearCache();

    void reset();

    void refresh();

    void launch(Context context, Intent intent);

    void shareText(Context context, String text, String title);

    void handleIntent(Context context, Intent intent);

    void flush();

    boolean isDebug();

    boolean isReady();

    boolean checkPermission(Activity context);

    void removeCallback(AppCallback callback);

    ValueSource getIdGenerator();

    String getChannel();

    void restart(Context context);
}
