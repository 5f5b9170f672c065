/*
 * Installs the plugin bundled in the app's assets into pluginFile and records its version and
 * signature in pluginInfoFile. install first checks the asset listing for the plugin entry, then
 * clears older plugins and writes the info file. It then copies the asset either byte for byte or,
 * when a key is configured, through a rolling XOR. Afterwards the file may be made read-only. Any
 * failure is logged and surfaces as a thrown exception, so a normal return means a finished
 * install.
 */
package com.qq.e.comm.managers.plugin;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import app.codec.strings.StringDecodeKt;

public class AssetPluginInstaller {

    public static void install(Context context, File pluginFile, File pluginInfoFile) throws Throwable {
        AssetManager assetManager = context.getAssets();
        boolean success = false;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            String dir = PluginFileUtil.pluginDirName;
            String[] fileList = assetManager.list(StringDecodeKt.decodeString(new byte[]{}, 5));
            // A negative result means the entry was not found; the listing is then joined into the
            // error text so the log shows what the directory did hold.
            if (Arrays.binarySearch(fileList, NativeStringDecoder.decodeString(new byte[]{}, 111)) < 0) {
                String allAssets = null;
                if (fileList != null && fileList.length > 0) {
                    allAssets = TextUtils.join(StringDecodeKt.decodeString(new byte[]{}, 184), fileList);
                }
                // A null or empty listing leaves allAssets null, so a fixed fallback text takes
                // its place in the error.
                if (allAssets == null) {
                    allAssets = NativeStringDecoder.decodeString(new byte[]{}, 145);
                }
                String error = NativeStringDecoder.decodeString(new byte[]{}, 203) + allAssets;
                GDTLogger.e(error);
                throw new Exception(error);
            }
            String pluginFileName = StringDecodeKt.decodeString(new byte[]{}, 5) + File.separator + NativeStringDecoder.decodeString(new byte[]{}, 111);
            String signature = Sig.ASSET_PLUGIN_SIG;
            if (signature == null) {
                signature = "";
            }
            PluginFileUtil.clearOldPlugins(context);
            // The info file holds the built-in version and the signature joined by a separator;
            // PluginInfo.validate later splits that file into a version part and a signature part.
            // A missing signature is stored as empty.
            PluginFileUtil.writeStringToFile(SDKStatus.getBuildInPluginVersion() + StringDecodeKt.decodeString(new byte[]{}, 3) + signature, pluginInfoFile);
            // With no XOR key set, the asset is copied unchanged and success comes from
            // copyStreamToFile's own result.
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                success = PluginFileUtil.copyStreamToFile(assetManager.open(pluginFileName), pluginFile);
            } else {
                inputStream = assetManager.open(pluginFileName);
                // FileOutputStream cannot open a file the process has no write permission on, and
                // an earlier install may have left it read-only.
                if (!pluginFile.canWrite()) {
                    pluginFile.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(pluginFile);
                byte[] key = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName(StringDecodeKt.decodeString(new byte[]{}, 243)));
                byte[] buffer = new byte[1024];
                int keyIndex = 0;
                int readIndex = 0;
                int readLength;
                // the first 64 bytes are copied as they are, every later byte is XORed with the key
                while ((readLength = inputStream.read(buffer)) > 0) {
                    for (int i = 0; i < readLength; i++) {
                        // readIndex counts bytes across all reads, so the untouched header spans
                        // only the start of the stream; keyIndex advances only for XORed bytes, so
                        // byte 64 uses key[0], byte 65 key[1], and with a 3-byte key byte 67 wraps
                        // back to key[0].
                        if (readIndex++ >= 64) {
                            buffer[i] ^= key[keyIndex++ % key.length];
                        }
                    }
                    fileOutputStream.write(buffer, 0, readLength);
                }
                // Success is marked only after the whole stream is written; an exception from read
                // or write skips this and goes to the catch.
                success = true;
            }
            if (success) {
                // The read-only step can turn a finished copy back into a failure, which the check
                // after the finally block reports.
                success = PluginFileUtil.setReadOnlyIfNeeded(pluginFile, context);
            }
        } catch (Throwable e) {
            GDTLogger.e(StringDecodeKt.decodeString(new byte[]{}, 249), e);
            // The original throwable is rethrown after logging, and the finally block still closes
            // both streams first.
            throw e;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        // Reached when the copy or the read-only step returned false without throwing.
        if (!success) {
            throw new Exception(StringDecodeKt.decodeString(new byte[]{}, 91));
        }
    }
}
