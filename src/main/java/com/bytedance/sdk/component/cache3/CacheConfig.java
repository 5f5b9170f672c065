/*
 * Holds cache settings (memory and disk budgets, an entry cap, enable flags and a directory) and
 * exposes them through CacheSettings. A process-wide default lives in a volatile static.
 * setDefault installs a given one or builds one with create under the plugin base directory. When
 * no default exists yet, create sizes a new config from the heap and free disk space; otherwise it
 * uses half of the default's budgets. Both sizes are then clamped into fixed ranges.
 */
package com.bytedance.sdk.component.cache3;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.cache.CacheSettings;
import com.bytedance.sdk.openadsdk.api.plugin.PluginPrefs;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

public class CacheConfig
        implements CacheSettings, Cloneable {
    private long diskCacheSize;
    private int memoryCacheSize;
    private int maxCount;
    private boolean memoryEnabled;
    private boolean diskEnabled;
    private File directory;

    /**
     * Free bytes on the data partition, computed as available blocks times block size. blockSize
     * is a long, so the product is computed in long.
     */
    private static long availableDiskBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = statFs.getBlockSize();
        return statFs.getAvailableBlocks() * blockSize;
    }

    /**
     * Returns null until setDefault has run.
     */
    public static CacheSettings getDefault() {
        return CacheConfig.defaultConfig;
    }

    @ATSMethod(value = 5)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public File getDirectory() {
        return this.directory;
    }

    @ATSMethod(value = 7)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public int getMaxCount() {
        return this.maxCount;
    }

    @ATSMethod(value = 3)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public boolean isMemoryEnabled() {
        return this.memoryEnabled;
    }

    @ATSMethod(value = 4)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public boolean isDiskEnabled() {
        return this.diskEnabled;
    }

    @ATSMethod(value = 2)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public int getMemoryCacheSize() {
        return this.memoryCacheSize;
    }

    @ATSMethod(value = 8)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public boolean hasMaxCount() {
        // A cap of zero or less means no entry cap, which is what the three-argument constructor
        // always sets.
        return this.maxCount > 0;
    }

    @ATSMethod(value = 1)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public long getDiskCacheSize() {
        return this.diskCacheSize;
    }

    /**
     * Each store counts as enabled exactly when its size is nonzero.
     */
    public CacheConfig(int memoryCacheSize, long diskCacheSize, File directory) {
        this(memoryCacheSize, 0, diskCacheSize, memoryCacheSize != 0, diskCacheSize != 0, directory);
    }

    public CacheConfig(int memoryCacheSize, int maxCount, long diskCacheSize, boolean memoryEnabled,
                       boolean diskEnabled, File directory) {
        super();
        this.diskCacheSize = diskCacheSize;
        this.memoryCacheSize = memoryCacheSize;
        this.maxCount = maxCount;
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
        this.directory = directory;
    }

    public static void setDefault(Context context, CacheSettings settings) {
        if (settings != null) {
            CacheConfig.defaultConfig = settings;
        } else {
            CacheConfig.defaultConfig = CacheConfig
                    .create(new File(PluginPrefs.getBaseDir(context),
                            NativeStringDecoder.decodeString(new byte[]{}, 157)));
        }
    }

    public static CacheSettings create(File directory) {
        int memorySize;
        long diskSize;
        directory.mkdirs();
        // Example with no default and a 256 MiB heap: 256 / 16 = 16 MiB, which is cut to the 10
        // MiB upper bound. Memory always ends between 5 and 10 MiB, and disk between 10 and 30
        // MiB.
        if (CacheConfig.defaultConfig == null) {
            memorySize = Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16;
            diskSize = CacheConfig.availableDiskBytes() / 16;
        } else {
            // With a default whose memory budget is 8 MiB, half is 4 MiB, which is then raised to
            // the 5 MiB floor.
            memorySize = CacheConfig.defaultConfig.getMemoryCacheSize() / 2;
            diskSize = CacheConfig.defaultConfig.getDiskCacheSize() / 2;
        }

        memorySize = Math.min(memorySize, 10485760);
        diskSize = Math.min(diskSize, 31457280);
        return new CacheConfig(Math.max(memorySize, 5242880), Math.max(diskSize, ((long) 10485760)), directory);
    }

    @ATSMethod(value = 6)
    @Override  // com.bytedance.sdk.component.cache.CacheSettings
    public boolean isAvailable() {
        return true;
    }

    private static volatile CacheSettings defaultConfig;
}
