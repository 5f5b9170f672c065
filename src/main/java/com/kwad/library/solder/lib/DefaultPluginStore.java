/*
 * Stores plugin files in an app-private directory named by the config, laid out as
 * root/id/version/fileName, and creates download files in the app cache directory. install checks
 * the source file's MD5, then moves it into its versioned path, or copies it if the move fails. It
 * returns early when a matching file is already installed and forced update is off. verify and
 * checkFileMd5 compare a file's MD5 with an expected value and delete mismatches. The delete
 * methods remove a version directory or any entry named directly under the root.
 */
package com.kwad.library.solder.lib;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import com.kwad.library.solder.lib.core.Plugin2;
import com.kwad.library.solder.lib.core.PluginStore;
import com.kwad.library.solder.lib.ext.SolderConfig;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.util.Md5Helper;
import com.kwad.sdk.utils.FileHashes;
import com.kwad.sdk.utils.FileStreams;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;

public final class DefaultPluginStore implements PluginStore {

    private final Context mContext;

    private final SolderConfig config;
    private final File pluginDir;
    private final File cacheDir;

    public DefaultPluginStore(Context context, SolderConfig config) {
        // Uses the application context so a long-lived store does not keep the caller's context
        // alive.
        this.mContext = context.getApplicationContext();
        this.config = config;
        // Context.getDir creates the directory if it is missing, so pluginDir exists from
        // construction on.
        this.pluginDir = mContext.getDir(config.getDirName(), 0);
        this.cacheDir = mContext.getCacheDir();
    }

    @Nullable
    private String pluginPathOf(Plugin2 plugin) {
        return getPluginPath(plugin.getId(), plugin.getVersion());
    }

    private static void delete(String filePath) {
        FileStreams.delete(filePath);
    }

    /**
     * Returns false when the file is absent, true when no MD5 is expected, and otherwise deletes
     * the file and returns false on a mismatch, so a failed check never leaves a bad file behind.
     */
    private boolean checkFileMd5(String filePath, String md5, boolean deleteOnMisMatch) {
        if (!FileStreams.exists(filePath)) {
            return false;
        }
        // An empty expected MD5 disables the check, so any existing file passes.
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (!TextUtils.equals(md5, FileHashes.getFileMd5(filePath))) {
            StringBuilder sbLog =
                    new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 162))
                            .append(md5);
            CommonUtils.appendDecodedString(new byte[]{}, 77, sbLog, filePath);
            delete(filePath);
            return false;
        }
        return true;
    }

    private String getPluginRootDir() {
        return pluginDir.getAbsolutePath();
    }

    @Override
    public final void deleteVersion(String id, String version) {
        // buildPath omits the file name, so the whole version directory is the target rather than
        // only the plugin file inside it.
        String pluginPath = buildPath(id, version);
        File pluginDir = new File(pluginPath);
        if (!pluginDir.exists()) {
            return;
        }
        FileStreams.deleteFile(pluginDir);
    }

    @Override
    public final String getPluginPath(String id, String version) {
        StringBuilder sb = new StringBuilder();
        sb.append(getPluginRootDir());
        String separator = File.separator;
        CommonUtils.appendAll(sb, separator, id, separator, version);
        return sb.append(separator).append(config.getFileName()).toString();
    }

    private String buildPath(String id, String version) {
        return getPluginRootDir() + File.separator + id + File.separator + version;
    }


    @Override
    public final String install(Plugin2 plugin) throws PluginError.InstallError {
        String targetPath = pluginPathOf(plugin);
        if (TextUtils.isEmpty(targetPath)) {
            throw new PluginError.InstallError(StringDecodeKt.decodeString(new byte[]{}, 75), 3006);
        }
        StringBuilder sb = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 180));
        sb.append(plugin.getId())
                .append(NativeStringDecoder.decodeString(new byte[]{}, 156))
                .append(targetPath);
        File targetFile = new File(targetPath);
        // An installed file is reused only when forced update is off and its MD5 matches
        // getInfoId. A mismatching file has already been deleted by checkFileMd5, so installation
        // continues and replaces it.
        if (targetFile.exists() && !config.isForceUpdate() && checkFileMd5(targetFile.getAbsolutePath(), plugin.getInfoId(), true)) {
            return targetPath;
        }
        // The plugin key is treated as the path of the downloaded source file.
        String sourcePath = plugin.getPluginKey();
        sb = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 168));
        sb.append(plugin.getId())
                .append(NativeStringDecoder.decodeString(new byte[]{}, 55))
                .append(sourcePath);
        File sourceFile = new File(sourcePath);
        if (!sourceFile.exists()) {
            throw new PluginError.InstallError(NativeStringDecoder.decodeString(new byte[]{}, 217), 3001);
        }
        sb = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 244));
        sb.append(plugin.getId());
        // The source is verified before it is moved. A corrupt source is deleted and reported with
        // code 3003.
        boolean isVerify = checkFileMd5(sourcePath, plugin.getInfoId(), true);
        if (!isVerify) {
            sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 127))
                    .append(plugin.getInfoId())
                    .append(StringDecodeKt.decodeString(new byte[]{}, 114))
                    .append(sourcePath);
            sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 152))
                    .append(plugin.getInfoId());
            throw new PluginError.InstallError(CommonUtils.appendDecodedAndBuild(new byte[]{}, 167, sb, sourcePath), 3003);
        }
        // File.renameTo fails when source and target are on different file systems, and the
        // fallback then copies the file. Free space is checked first (code 3005). The source is
        // deleted only after the copy succeeds (code 3004 on failure).
        if (!sourceFile.renameTo(targetFile)) {
            try {
                checkFreeSpace();
            } catch (Throwable e) {
                LogUtils.logError(NativeStringDecoder.decodeString(new byte[]{}, 197), e);
                throw new PluginError.InstallError(e, 3005);
            }
            try {
                FileStreams.copyFile(sourceFile, targetFile);
                FileStreams.deleteFile(sourceFile);
            } catch (Throwable e2) {
                LogUtils.logError(StringDecodeKt.decodeString(new byte[]{}, 12), e2);
                throw new PluginError.InstallError(e2, 3004);
            }
        } else {
            sb = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 96));
            sb.append(plugin.getId());
        }
        return targetPath;
    }

    @Override
    public final void deleteByName(String name) {
        String path = getPathByName(name);
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        FileStreams.deleteFile(file);
    }

    @Override
    public final String getPathByName(@NonNull String name) {
        // Gives root/name with nothing appended, so passing an id to deleteByName targets that
        // id's directory with all its versions.
        return CommonUtils.appendAndBuild(new StringBuilder().append(getPluginRootDir()), File.separator, name);
    }

    @Override
    public final File createFile(String url, boolean useFixedName) throws IOException {
        // A null url, or a null MD5 from Md5Helper, yields null instead of an exception.
        if (url == null) {
            return null;
        }
        String key = Md5Helper.getMD5(url);
        if (key == null) {
            return null;
        }
        // Fixed name in the cache dir when requested, otherwise a unique temp file
        if (useFixedName) {
            // The URL's MD5 plus an optional suffix names the file, so repeated calls for one URL
            // share a file. Null is returned only if the file neither exists nor can be created.
            StringBuilder name = CommonUtils.newBuilderFrom(key);
            if (config.getSuffix() != null) {
                name.append(config.getSuffix());
            }
            File file = new File(cacheDir, name.toString());
            return file.exists() || file.createNewFile() ? file : null;
        }
        StringBuilder name = CommonUtils.newBuilderFrom(key);
        // The timestamp goes into the prefix, and createTempFile adds its own unique part and uses
        // ".tmp" when the suffix is null.
        name.append(System.currentTimeMillis());
        return File.createTempFile(name.toString(), config.getSuffix(), cacheDir);
    }

    @Override
    public final void checkFreeSpace() throws IOException {
        // Requires at least 10,000,000 bytes free on the file system that holds the plugin
        // directory.
        if (pluginDir.getFreeSpace() < 10000000L) {
            throw new IOException(NativeStringDecoder.decodeString(new byte[]{}, 167));
        }
    }

    @Override
    public final boolean verify(String id, String version, String md5) {
        // Forced update makes every stored version count as unverified. Otherwise a mismatching
        // file is deleted by checkFileMd5.
        if (config.isForceUpdate()) {
            return false;
        }
        String filePath = getPluginPath(id, version);
        return checkFileMd5(filePath, md5, true);
    }


}
