/*
 * Dispatches plugin requests that arrive as a SparseArray. handleCall wraps the array in a
 * ValueSet, reads the call id from a fixed negative key and, for most ids, reads the plugin
 * package name from key 0 before acting through Zeus or PluginRegistry. One lazily created shared
 * instance serves all callers, and apply is the Function entry point that forwards to handleCall.
 * Results come back as plain objects (booleans, version values, a class loader, a JSON config), as
 * null, or as a small SparseArray carrying result code 4 for the not-supported id and for a JSON
 * config whose plugin is missing.
 */
package com.bytedance.sdk.openadsdk.api.plugin.handler;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bykv.vk.openvk.api.proto.ValueSetBuilder;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginRegistry;

import java.util.function.Function;

import app.codec.strings.StringDecodeKt;

public final class PluginApiHandler implements Function {

    /**
     * Marked volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile PluginApiHandler instance;

    private static final int CALL_ID_GET_PLUGIN_CLASS_LOADER = 4;
    private static final int CALL_ID_LOAD_PLUGIN = 5;
    private static final int CALL_ID_IS_INSTALLED = 6;
    private static final int CALL_ID_IS_LOADED = 7;
    private static final int CALL_ID_UNINSTALL_PLUGIN = 100;
    private static final int CALL_ID_GET_VERSION = 103;
    private static final int CALL_ID_GET_INTERNAL_VERSION = 102;
    private static final int CALL_ID_GET_API_VERSION = 101;
    private static final int CALL_ID_GET_VERSION_INFO = 8;
    private static final int CALL_ID_ADD_LISTENER = 106;
    private static final int CALL_ID_GET_JSON_CONFIG = 13;
    private static final int CALL_ID_IS_PLUGIN_LOADED = 104;
    private static final int CALL_ID_IS_PLUGIN_INSTALLED = 105;
    private static final int CALL_ID_NOT_SUPPORTED = -99999986;
    private static final int KEY_CALL_ID = -99999987;

    private static final int RESULT_CODE_KEY = 10000;

    public static PluginApiHandler getInstance() {
        // The first check avoids taking the lock once the instance exists. The second check inside
        // the lock stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PluginApiHandler.class) {
                if (instance == null) {
                    instance = new PluginApiHandler();
                }
            }
        }
        return instance;
    }

    @Override
    public Object apply(Object value) {
        // A non-SparseArray argument throws ClassCastException, while a null argument passes the
        // cast and makes handleCall return null.
        return handleCall((SparseArray) value);
    }

    public Object handleCall(SparseArray<Object> sparseArray) {
        if (sparseArray == null) {
            return null;
        }
        ValueSet valueSet = new ValueSetBuilder(sparseArray).build();
        // Unknown call ids reach the default branch and return null, not the result-code array.
        switch (valueSet.intValue(KEY_CALL_ID)) {
            case CALL_ID_ADD_LISTENER: {
                // The listener comes from slot 0. A missing or null listener is ignored, and the
                // call still returns null.
                TTPluginListener listener = valueSet.objectValue(0, TTPluginListener.class);
                if (listener != null) {
                    PluginRegistry.getInstance(TTAppContextHolder.getContext())
                            .addPluginListener(listener);
                }
                return null;
            }
            case CALL_ID_UNINSTALL_PLUGIN: {
                String pluginPkg = valueSet.stringValue(0);
                Zeus.unInstallPlugin(pluginPkg);
                return null;
            }
            case CALL_ID_GET_JSON_CONFIG: {
                Plugin plugin = findPlugin(valueSet);
                if (plugin != null) {
                    return plugin.getJsonConfig();
                }
                // This case and CALL_ID_NOT_SUPPORTED are the only ones that break out of the
                // switch. A missing plugin here therefore yields the result-code array, whereas
                // the version lookups below return plain null.
                break;
            }
            case CALL_ID_NOT_SUPPORTED:
                break;
            case CALL_ID_GET_API_VERSION: {
                Plugin plugin = findPlugin(valueSet);
                if (plugin != null) {
                    return plugin.getApiVersionCode();
                }
                return null;
            }
            case CALL_ID_GET_INTERNAL_VERSION: {
                Plugin plugin = findPlugin(valueSet);
                if (plugin != null) {
                    return plugin.getInternalVersionCode();
                }
                return null;
            }
            case CALL_ID_GET_VERSION: {
                Plugin plugin = findPlugin(valueSet);
                if (plugin != null) {
                    return plugin.getVersion();
                }
                return null;
            }
            case CALL_ID_GET_PLUGIN_CLASS_LOADER: {
                // Goes straight to Zeus.getPlugin, skipping the empty-name check that findPlugin
                // applies.
                Plugin plugin2 = Zeus.getPlugin(valueSet.stringValue(0));
                return plugin2 != null ? plugin2.mClassLoader : null;
            }
            case CALL_ID_LOAD_PLUGIN: {
                return Zeus.loadPlugin(valueSet.stringValue(0));
            }
            // Both ids share one body and return a boxed Boolean from Zeus.
            case CALL_ID_IS_PLUGIN_LOADED:
            case CALL_ID_IS_LOADED: {
                String pluginPkg2 = valueSet.stringValue(0);
                boolean loaded = Zeus.isPluginLoaded(pluginPkg2);
                return loaded;
            }
            case CALL_ID_GET_VERSION_INFO: {
                String pluginPkg2 = valueSet.stringValue(0);
                return getPluginVersionInfo(pluginPkg2);
            }
            case CALL_ID_IS_PLUGIN_INSTALLED:
            case CALL_ID_IS_INSTALLED: {
                String pluginPkg2 = valueSet.stringValue(0);
                boolean installed = Zeus.isPluginInstalled(pluginPkg2);
                return installed;
            }
            default:
                return null;
        }
        // 不支持的调用或未找到插件时，返回带结果码的 ValueSet
        ValueSetBuilder result = ValueSetBuilder.create();
        // Key 10000 carries code 4, and the builder's backing SparseArray is returned directly
        // instead of the ValueSet wrapper.
        result.putInt(RESULT_CODE_KEY, 4);
        return ((ValueSetBuilder.SparseValueSet) result.build()).sparseArray();
    }

    /**
     * Returns null for a null ValueSet or an empty or null package name, so Zeus.getPlugin is only
     * consulted with a non-empty name.
     */
    private Plugin findPlugin(ValueSet value) {
        if (value == null) {
            return null;
        }
        String pluginPkg = value.stringValue(0);
        if (TextUtils.isEmpty(pluginPkg)) {
            return null;
        }
        return Zeus.getPlugin(pluginPkg);
    }

    /**
     * Resolves in order: PluginRegistry.getPluginVersion, then getFallbackPluginVersion when that
     * is empty, then a fixed default string when the name is empty or both lookups come back
     * empty.
     */
    private static String getPluginVersionInfo(String pluginPkg) {
        String pluginVersion = "";
        if (!TextUtils.isEmpty(pluginPkg)) {
            pluginVersion = PluginRegistry.getPluginVersion(pluginPkg);
            if (TextUtils.isEmpty(pluginVersion)) {
                pluginVersion = PluginRegistry.getFallbackPluginVersion(pluginPkg);
            }
        }
        if (TextUtils.isEmpty(pluginVersion)) {
            pluginVersion = StringDecodeKt.decodeString(new byte[]{}, 66);
        }
        return pluginVersion;
    }
}
