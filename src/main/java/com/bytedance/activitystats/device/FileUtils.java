/*
 * Reads, writes and deletes small text files and stores a flat JSON record of four fields (a
 * message string, a data object, a params string and a success flag); parseConfig reads such a
 * record from disk into a LogFile. readFile feeds readFileAsString, which in turn feeds
 * parseConfig, while writeFile is the one write path shared by writeJsonRecord and writeLogFile.
 * JSON keys and log separators all come from decodeString calls, so a record written here is read
 * back by parseConfig only if the decoded keys on both sides match.
 */
package com.bytedance.activitystats.device;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.activitystats.params.LogFile;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

import app.codec.strings.StringDecodeKt;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    /**
     * Any Throwable gives null rather than an exception: a missing file, a null or empty path
     * (readFile returns null) and malformed JSON all end here. Absent keys give optString's empty
     * string, a null data object and success false.
     */
    public static LogFile parseConfig(String configPath) {
        try {
            String fileContent = readFileAsString(configPath);
            JSONObject json = new JSONObject(fileContent);
            LogFile logFileInfo = new LogFile();
            logFileInfo.setMessage(json.optString(NativeStringDecoder.decodeString(new byte[]{}, 54)));
            logFileInfo.setData(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 30)));
            logFileInfo.setParams(json.optString(StringDecodeKt.decodeString(new byte[]{}, 226)));
            logFileInfo.setSuccess(json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 72), false));
            return logFileInfo;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Lines are joined with no separator, so the line breaks in the file are dropped from the
     * result.
     */
    public static String readFileAsString(String filePath) throws IOException {
        return readFile(filePath, null);
    }

    /**
     * A null or empty data string writes nothing and leaves any existing file as it was, even when
     * append is false. Missing parent folders are created first, and the bytes use the platform
     * default charset.
     */
    public static void writeFile(@NonNull File targetFile, @NonNull String data, boolean append) throws IOException {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        targetFile.getParentFile().mkdirs();
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(targetFile, append);
            fos.write(data.getBytes());
            fos.flush();
        } finally {
            FileUtils2.closeQuietly(fos);
        }
    }

    /**
     * False for a null or empty path, a path that does not exist, or a failed delete; true only
     * when an existing file or empty directory was removed.
     */
    public static boolean deleteFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.delete();
    }

    public static boolean deleteFile(File file) {
        return file.exists() && file.delete();
    }

    /**
     * readLine strips each line terminator, and a non-null separator is added after every line
     * including the last, so lines a and b with separator "\n" give "a\nb\n". A null or empty path
     * returns null, and a missing file throws FileNotFoundException from FileReader.
     */
    public static String readFile(String filePath, String separator) throws IOException {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        StringBuilder content = new StringBuilder();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
                if (separator != null) {
                    content.append(separator);
                }
            }
        } finally {
            FileUtils2.closeQuietly(reader);
        }
        return content.toString();
    }

    /**
     * Passes null params, which the full overload stores as an empty string.
     */
    public static String writeJsonRecord(File parentDir, String fileName, String message, JSONObject data, boolean success) {
        return writeJsonRecord(parentDir, fileName, message, data, null, success);
    }

    /**
     * Creates parentDir if needed, builds the four-field object and overwrites fileName with it.
     * JSON and IO errors are logged and swallowed, and the absolute path is returned either way,
     * so the result does not show whether the write happened.
     */
    public static String writeJsonRecord(File parentDir, String fileName, String message, JSONObject data, String params, boolean success) {
        if (!parentDir.exists()) {
            parentDir.mkdirs();
        }
        File targetFile = new File(parentDir, fileName);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 3), message);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 83), data);
            // JSONObject.put with a null value removes the key, so mapping null to an empty string
            // keeps the params key present.
            String additionalParams = (params == null) ? "" : params;
            jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 208), additionalParams);
            jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 147), success);
            writeFile(targetFile, jsonObject.toString(), false);
        } catch (JSONException e) {
            LogUtils.printException(e);
        } catch (IOException e) {
            LogUtils.printException(e);
        }
        return targetFile.getAbsolutePath();
    }

    /**
     * Appends one entry: the time in milliseconds, a separator, the tag, another separator, the
     * content and a trailing decoded string. A null tag or content is replaced by a fixed decoded
     * placeholder, and the target is whatever CachePaths.getCacheFolder returns, opened in append
     * mode.
     */
    public static void writeLogFile(Context context, String tag, String content) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(System.currentTimeMillis()).append(StringDecodeKt.decodeString(new byte[]{}, 106)).append((tag == null) ? StringDecodeKt.decodeString(new byte[]{}, 230) : tag).append(NativeStringDecoder.decodeString(new byte[]{}, 75)).append((content == null) ? NativeStringDecoder.decodeString(new byte[]{}, 185) : content).append(StringDecodeKt.decodeString(new byte[]{}, 148));
            writeFile(CachePaths.getCacheFolder(context), sb.toString(), true);
        } catch (IOException e) {
            LogUtils.printException(e);
        }
    }
}
