/* Stands for a part of the Pangle SDK's host-config layer (com.bytedance.sdk.component.config / network2) that its carried ConfigLoader, HostReplacer, ReportManager and ReportHelper call; written from those callers. */
package com.bytedance.sdk.component.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Per app-id (slot) settings of the config layer, and one ReportManager per slot. */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final Map<Integer, ConfigSlot> slots = new HashMap<>();
    private final Map<Integer, ReportManager> managers = new HashMap<>();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public synchronized ConfigSlot getSlot(int slot) {
        ConfigSlot s = slots.get(slot);
        if (s == null) {
            s = new ConfigSlot(slot);
            slots.put(slot, s);
        }
        return s;
    }

    /** The slot's settings, as ConfigLoader names them. */
    public ConfigSlot getReplacer(int slot) {
        return getSlot(slot);
    }

    /** The slot's settings, as ReportHelper names them. */
    public ConfigSlot getConfig(int appId) {
        return getSlot(appId);
    }

    public synchronized ReportManager getReportManager(int slot, Context context) {
        ReportManager m = managers.get(slot);
        if (m == null) {
            m = new ReportManager(context.getApplicationContext() != null ? context.getApplicationContext() : context, slot);
            managers.put(slot, m);
        }
        return m;
    }
}
