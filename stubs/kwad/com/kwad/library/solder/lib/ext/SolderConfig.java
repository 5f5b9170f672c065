/*
 * Stands for the Kuaishou SDK's plug-in framework settings (com.kwad.library.solder.lib.ext.SolderConfig), an
 * SDK internal not in this tree: the values PluginManager3 builds, and the folder and file names under which
 * the store keeps the plug-ins (plain names of this stand-in).
 */
package com.kwad.library.solder.lib.ext;

import java.util.concurrent.ExecutorService;

public final class SolderConfig {
    private final String name;
    private final int retryCount;
    private final boolean debugMode;
    private final boolean autoUpdate;
    private final ExecutorService executor;
    private final int corePoolSize;

    private SolderConfig(Builder builder) {
        name = builder.name;
        retryCount = builder.maxRetryCount;
        debugMode = builder.debugMode;
        autoUpdate = builder.autoUpdate;
        executor = builder.executor;
        corePoolSize = builder.corePoolSize;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public boolean isAutoUpdate() {
        return autoUpdate;
    }

    /** The version of the framework itself. */
    public int getVersionCode() {
        return 1;
    }

    /** The app-private folder (Context.getDir) holding the installed plug-ins. */
    public String getDirName() {
        return name == null || name.isEmpty() ? "solder" : name;
    }

    /** The file name of an installed plug-in within its id/version folder. */
    public String getFileName() {
        return "base.apk";
    }

    public boolean isForceUpdate() {
        return false;
    }

    /** Suffix of the downloaded files in the cache folder. */
    public String getSuffix() {
        return ".tmp";
    }

    /** Suffix by which a downloaded source file is known (and deleted once installed). */
    public String getTempFileSuffix() {
        return ".tmp";
    }

    public String getTempDirName() {
        return "temp";
    }

    public String getOutputDirName() {
        return "lib";
    }

    public String getOdexDirName() {
        return "dex";
    }

    /** Whether a download goes to a fixed file per url (else a new temp file each time). */
    public boolean isResetTempFile() {
        return false;
    }

    public static final class Builder {
        private String name;
        private int maxRetryCount;
        private boolean debugMode;
        private boolean autoUpdate;
        private ExecutorService executor;
        private int corePoolSize;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setMaxRetryCount(int count) {
            this.maxRetryCount = count;
            return this;
        }

        public Builder setDebugMode(boolean debug) {
            this.debugMode = debug;
            return this;
        }

        public Builder setAutoUpdate(boolean autoUpdate) {
            this.autoUpdate = autoUpdate;
            return this;
        }

        public Builder setExecutor(ExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder setCorePoolSize(int size) {
            this.corePoolSize = size;
            return this;
        }

        public SolderConfig build() {
            return new SolderConfig(this);
        }
    }
}
