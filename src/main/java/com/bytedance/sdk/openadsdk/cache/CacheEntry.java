/*
 * Holds one cached media record that is read from a JSON object and written back to one. It
 * resolves its file under a root directory the caller supplies, to delete the file or read its
 * modification time. Both file operations first check through isInsideDir that the name stays
 * inside that root.
 */
package com.bytedance.sdk.openadsdk.cache;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.IOException;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public class CacheEntry {
    private long size;
    private String dirPath;
    private String fileName;
    private long timestamp;
    private long expireTime;

    /**
     * A missing key gives optLong's 0 or optString's empty string, so an entry with no expiry
     * value counts as expired at once.
     */
    public CacheEntry(JSONObject json) {
        this.size = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 169));
        this.dirPath = json.optString(StringDecodeKt.decodeString(new byte[]{}, 162));
        this.fileName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 1));
        this.timestamp = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 231));
        this.expireTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 174));
    }

    /**
     * A failing put is logged, and the partly filled object is still returned.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecodeKt.decodeString(new byte[]{}, 226), this.size);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 241), this.dirPath);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 41), this.fileName);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 91), this.timestamp);
            byte[] encoded = new byte[]{53, 90, 51, 118, 105, 47, 71, 117, 121, 65, 112, 70, 82, 121, 114, 72, 53, 115, 72, 71, 10};
            json.put(StringDecodeKt.decodeString(encoded, 60), this.expireTime);
        }
        catch (Exception e) {
            LogUtils.e(NativeStringDecoder.decodeString(new byte[]{}, 237), e.getMessage());
        }
        return json;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * The check is inclusive: with expireTime 1000, the entry is expired from millisecond 1000 on.
     */
    public boolean isExpired() {
        return (System.currentTimeMillis()) >= this.expireTime;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDirPath() {
        return this.dirPath;
    }

    /**
     * A rejected name, a missing file or a thrown exception all give false.
     */
    public boolean deleteFile(String rootDir) {
        if (!isInsideDir(rootDir, this.fileName)) {
            return false;
        }
        File file = new File(rootDir, this.fileName);
        if (file.exists()) {
            try {
                return file.delete();
            }
            catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * A rejected name or a missing file reports the current time.
     */
    public long getLastModified(String rootDir) {
        if (!isInsideDir(rootDir, this.fileName)) {
            return System.currentTimeMillis();
        }
        File file = new File(rootDir, this.fileName);
        if (file.exists()) {
            return file.lastModified();
        }
        return System.currentTimeMillis();
    }

    /**
     * The trailing separator stops a sibling such as /cache2/x from matching the root /cache. A
     * name that resolves to the root itself also fails.
     */
    private static boolean isInsideDir(String dirPath, String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = new File(dirPath, ".").getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(dirPath, name).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }
}
