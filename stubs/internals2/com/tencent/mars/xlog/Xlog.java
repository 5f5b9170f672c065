/*
 * Stands for com.tencent.mars.xlog.Xlog of Tencent Mars xlog (a native file logger, not on Maven
 * Central, its native library can't be had): keeps the settings it is given, writes no file.
 */
package com.tencent.mars.xlog;

public class Xlog {
    public static final int LEVEL_VERBOSE = 0;
    public static final int AppednerModeAsync = 0;
    public static final int ZLIB_MODE = 0;

    public static class XLogConfig {
        public int level = LEVEL_VERBOSE;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode = ZLIB_MODE;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private long maxAliveSeconds;

    public void setMaxAliveTime(long instance, long aliveSeconds) {
        this.maxAliveSeconds = aliveSeconds;
    }
}
