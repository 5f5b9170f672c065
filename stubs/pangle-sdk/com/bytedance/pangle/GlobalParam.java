/* Stands for a part of the Pangle plugin runtime (com.bytedance.pangle) that its carried PluginDirs and dexopt code call; written from those callers. */
package com.bytedance.pangle;

import java.io.File;

/** The runtime's settings from the host: download folder, background dex2oat switch and delay, the reporter. */
public final class GlobalParam {
    private static final GlobalParam INSTANCE = new GlobalParam();
    private File downloadDir;
    private boolean closeBgDex2oat;
    private long dexOptDelayTime;
    private final Reporter reporter = new Reporter();

    /** Keeps records of the runtime's steps by key. */
    public static final class Reporter {
        private final java.util.Map<String, String> records = new java.util.concurrent.ConcurrentHashMap<>();

        public void saveRecord(String key, String value) {
            records.put(key, value);
        }

        public String getRecord(String key) {
            return records.get(key);
        }
    }

    private GlobalParam() {
    }

    public static GlobalParam getInstance() {
        return INSTANCE;
    }

    public File getDownloadDir() {
        return downloadDir;
    }

    public void setDownloadDir(File downloadDir) {
        this.downloadDir = downloadDir;
    }

    public boolean isCloseBgDex2oat() {
        return closeBgDex2oat;
    }

    public void setCloseBgDex2oat(boolean closeBgDex2oat) {
        this.closeBgDex2oat = closeBgDex2oat;
    }

    public long getDexOptDelayTime() {
        return dexOptDelayTime;
    }

    public void setDexOptDelayTime(long dexOptDelayTime) {
        this.dexOptDelayTime = dexOptDelayTime;
    }

    public Reporter getReporter() {
        return reporter;
    }
}
