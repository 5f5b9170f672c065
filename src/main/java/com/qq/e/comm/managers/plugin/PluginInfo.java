/*
 * Pairs a plugin file with its info file, and validate checks that the info file names a version
 * and a signature matching the plugin's content digest. Only after the signature check passes are
 * signature and pluginVersion filled in. versionInfo holds the raw info text once it has been
 * read, even when validation later fails.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;

public class PluginInfo {
    public final File pluginFile;
    public final File infoFile;

    public String versionInfo;
    public String signature;
    public int pluginVersion;

    public String getVersionInfo() {
        return versionInfo;
    }

    public PluginInfo(File pluginFile, File infoFile) {
        this.pluginFile = pluginFile;
        this.infoFile = infoFile;
    }

    /**
     * needChangeAtt only matters on API 34 and later for apps targeting 34 or higher; elsewhere a
     * passing signature check alone returns true.
     */
    public boolean validate(Context context, boolean needChangeAtt) {
        try {
            if (infoFile.exists() && pluginFile.exists()) {
                versionInfo = PluginFileUtil.readFileToString(infoFile);
                if (TextUtils.isEmpty(versionInfo)) {
                    return false;
                }
                String[] split = versionInfo.split(NativeStringDecoder.decodeString(new byte[]{}, 135));
                // Exactly two parts are required; any other count means failure.
                if (split.length == 2) {
                    String manifestSigStr = split[1];
                    String manifestPluginVersionStr = split[0];
                    int pluginVersionInfo = 0;
                    try {
                        // An unparsable version leaves pluginVersion at 0 but does not fail
                        // validation.
                        pluginVersionInfo = Integer.parseInt(manifestPluginVersionStr);
                    } catch (Throwable e) {
                        // no op, version stays 0
                    }
                    if (SignatureVerifier.getInstance().verifyFile(manifestSigStr, pluginFile)) {
                        this.signature = manifestSigStr;
                        this.pluginVersion = pluginVersionInfo;
                        if (Build.VERSION.SDK_INT >= 34) {
                            if (context != null && context.getApplicationInfo() != null && context.getApplicationInfo().targetSdkVersion >= 34) { // 如果target<34未适配，无须处理
                                // make the plugin file read-only when requested
                                if (needChangeAtt) {
                                    // A file that is neither writable nor executable is left as is
                                    // and passes if readable; otherwise the result of setReadOnly
                                    // decides.
                                    return pluginFile.canWrite() || pluginFile.canExecute() ? pluginFile.setReadOnly() : pluginFile.canRead();
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // no op
        }
        // Reached on missing files, an empty or badly split info file, a failed signature check,
        // or any exception thrown along the way.
        return false;
    }

}
