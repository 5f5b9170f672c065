/*
 * Implements the crash SDK's ICrashClient callbacks. Restart, log-generation and crash-stat events
 * are logged through AppLog2, and each generated log's type is also reported to UmengEventTracker.
 * Upload files pass through unchanged. onGetCallbackInfo uses reflection to read three static
 * fields of a class loaded by name: a string list, a UMCrashCallback and a Context. Depending on
 * which decoded key the info argument equals, it returns a JSON document built from the list, the
 * string from a reflected static method given the Context, or the callback's output limited to 256
 * bytes; every other case yields null.
 */
package app.crash;

import android.content.Context;
import android.util.Log;

import com.dorremex.services.UmengEventTracker;
import com.natives.codec.strings.NativeStringDecoder;
import com.uc.crashsdk.export.ICrashClient;
import com.umeng.umcrash.UMCrashCallback;
import com.umeng.umcrash.UMCrashUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.codec.builder.append.StringAppender;
import app.codec.strings.StringDecodeKt;
import app.assets.config.AppLog2;

import org.json.JSONArray;
import org.json.JSONObject;

public class CrashClientImpl implements ICrashClient {
    @Override
    public void onCrashRestarting(boolean restarting) {
        // Only logs the restarting flag after a decoded prefix; no state changes.
        AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 150), StringDecodeKt.decodeString(new byte[]{}, 214) + restarting);
    }

    @Override
    public void onLogGenerated(File file, String type) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 183);
        StringBuilder builder = new StringBuilder();
        // The message is built in order: the type first, then a decoded separator, then the file
        // path.
        StringAppender.appendString(new byte[]{}, 236, builder, type);
        AppLog2.debugTraced(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 136)).append(file.toString()).toString());
        // The same type string is forwarded to the event tracker after logging.
        UmengEventTracker.reportLog(type);
    }

    @Override
    public File onBeforeUploadLog(File file) {
        // Returns the same File, so the SDK uploads the log unmodified.
        return file;
    }

    /**
     * Logs generated by client processes are ignored.
     */
    @Override
    public void onClientProcessLogGenerated(String processName, File file, String type) {

    }

    @Override
    public void onAddCrashStats(String processName, int key, int count) {
        String tag = NativeStringDecoder.decodeString(new byte[]{}, 42);
        StringBuilder builder = new StringBuilder();
        StringAppender.appendText(new byte[]{}, 126, builder, processName);
        StringAppender.appendInt(new byte[]{}, 171, builder, key);
        // The message holds processName, key, a separator and count, in that order; the stats are
        // only logged.
        AppLog2.debugTraced(tag, builder.append(NativeStringDecoder.decodeString(new byte[]{}, 54)).append(count).toString());
    }

    @Override
    public String onGetCallbackInfo(String info, boolean npth) {

        try {
            // All three fields are static and read with get(null). A missing class or field throws
            // here, lands in the outer catch and ends with null.
            Class<?> umcrashclass = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 108));
            Field logEncrypt = umcrashclass.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 122));
            logEncrypt.setAccessible(true);
            // Unchecked cast: if the field holds another type, the ClassCastException is caught by
            // the outer catch.
            ArrayList<String> logList = (ArrayList<String>) logEncrypt.get(null);

            Field field = umcrashclass.getDeclaredField(NativeStringDecoder.decodeString(new byte[]{}, 178));
            field.setAccessible(true);
            UMCrashCallback uMCrashCallback = (UMCrashCallback) field.get(null);

            Field contextF = umcrashclass.getDeclaredField(StringDecodeKt.decodeString(new byte[]{}, 129));
            contextF.setAccessible(true);
            Context context = (Context) contextF.get(null);

            // Calling logList.size() here means a null list throws before any branch, and the
            // outer catch turns that into null.
            AppLog2.debugTraced(NativeStringDecoder.decodeString(new byte[]{}, 99), NativeStringDecoder.decodeString(new byte[]{}, 243) + logList.size() + NativeStringDecoder.decodeString(new byte[]{}, 247) + uMCrashCallback + StringDecodeKt.decodeString(new byte[]{}, 107) + context);

            // The decoded key is the receiver of equals, so a null info matches no branch and the
            // method returns null.
            if (NativeStringDecoder.decodeString(new byte[]{}, 177).equals(info)) {
                try {
                    // An empty list returns null instead of a JSON document with an empty array.
                    if (logList.size() <= 0) {
                        return null;
                    }
                    JSONObject jsonObject = new JSONObject();
                    // Layout: an integer field set to 0, a string field, then an array with one
                    // object per non-null list entry. For example, the list [a, null, b] gives two
                    // objects.
                    jsonObject.put(StringDecodeKt.decodeString(new byte[]{}, 22), 0);
                    jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 128), NativeStringDecoder.decodeString(new byte[]{}, 227));
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < logList.size(); i++) {
                        String encryptedLog = logList.get(i);
                        if (encryptedLog != null) {
                            JSONObject encrypted = new JSONObject();
                            encrypted.put(NativeStringDecoder.decodeString(new byte[]{}, 182), encryptedLog);
                            jsonArray.put(encrypted);
                        }
                    }
                    jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 38), jsonArray);
                    String jsonStr = jsonObject.toString();
                    // Logging has its own catch, so a logging failure still returns the JSON; a
                    // JSON failure falls to the inner catch and ends with null.
                    try {
                        Log.i(NativeStringDecoder.decodeString(new byte[]{}, 21), StringDecodeKt.decodeString(new byte[]{}, 56) + jsonStr);
                    } catch (Throwable e) {
                    }
                    return jsonStr;
                } catch (Throwable e) {
                }

            } else if (StringDecodeKt.decodeString(new byte[]{}, 180).equals(info)) {

                Method mm = umcrashclass.getDeclaredMethod(StringDecodeKt.decodeString(new byte[]{}, 210), Context.class);
                mm.setAccessible(true);
                // Invoked with a null receiver, so the method is static; its result is returned as
                // is, including null.
                String str = (String) mm.invoke(null, new Object[]{context});

                AppLog2.debugTraced(StringDecodeKt.decodeString(new byte[]{}, 105), NativeStringDecoder.decodeString(new byte[]{}, 207) + str);
                return str;
            } else if (NativeStringDecoder.decodeString(new byte[]{}, 65).equals(info)) {
                // With no callback registered, control falls through to the final return null.
                if (uMCrashCallback != null) {
                    String json = uMCrashCallback.onCallback();
                    if (json == null) {
                        return null;
                    }
                    // only the size check uses the trimmed text; the callback value is returned as is
                    if (json.trim().getBytes().length > 256) {
                        // The size is counted in bytes of the default charset. For example, a
                        // 300-byte result is replaced by splitByByte's output for a 256-byte
                        // limit, while a 256-byte result is kept.
                        json = UMCrashUtils.splitByByte(json, 256);
                    }
                    return json;
                }
            }
        } catch (Throwable e) {
            // Any failure in reflection, invocation or the callback is printed, logged, and then
            // turned into null.
            e.printStackTrace();
            AppLog2.debug(NativeStringDecoder.decodeString(new byte[]{}, 153), NativeStringDecoder.decodeString(new byte[]{}, 252) + e);
        }
        return null;
    }
}
