/* Stands for the Pangle plugin runtime's plugin event reporter (com.bytedance.pangle.plugin.PluginEventReporter): one
 * event (name, status code, plugin, version, duration, message) handed to the runtime's EventDispatcher listeners.
 * Written from loader.PluginLoader. */
package com.bytedance.pangle.plugin;

import com.bytedance.pangle.events.EventDispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PluginEventReporter {
    private PluginEventReporter() {
    }

    public static void report(String event, int code, String packageName, int versionCode, long duration, String message) {
        JSONObject data = new JSONObject();
        try {
            data.put("status_code", code);
            data.put("plugin_package_name", packageName);
            data.put("plugin_version", versionCode);
            data.put("duration", duration);
            data.putOpt("message", message);
        } catch (JSONException ignored) {
        }
        EventDispatcher.getInstance().dispatchEvent(event, null, data, null);
    }
}
