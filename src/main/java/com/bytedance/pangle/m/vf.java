/*
 * Checks a plugin's files against a JSON config before they are used. The static factory reads
 * fields from the config object and stores the file list and directory it is given. The public
 * vf() then runs two checks in order. First, ei() looks up this plugin's name in the map from
 * b.vf().cy(). Then, only if that passes, v() compares each file against the expected values in
 * the config's nested object, keyed by file name.
 */
package com.bytedance.pangle.m;

import android.text.TextUtils;

import com.bytedance.pangle.b;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.x;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

public class vf {
    /**
     * Directory handed to the factory; only returned by cy(), never read in this class.
     */
    private File cy;
    private List<File> qv;
    private JSONObject m;
    /**
     * Plugin name; it is the lookup key in ei() and appears in every log line.
     */
    private String s;
    /**
     * Raw version text; m() parses it.
     */
    private String vf;
    private String uv;
    private JSONObject x_3;

    /**
     * Passes only when the map holds an entry for s, that entry has one required key, and another
     * of its fields equals s. A null or empty map fails at once, and the whole map is logged as a
     * warning.
     */
    private boolean ei() {
        Map<String, JSONObject> pluginsInfos = b.vf().cy();
        if (pluginsInfos != null && pluginsInfos.size() > 0) {
            JSONObject pluginJSONObj = pluginsInfos.get(s);
            if (pluginJSONObj != null && pluginJSONObj.has(StringDecodeKt.decodeString(new byte[]{}, 98))
                    && TextUtils.equals(pluginJSONObj.optString(NativeStringDecoder.decodeString(new byte[]{}, 137)), s)) {
                ZeusLogger.i(NativeStringDecoder.decodeString(new byte[]{}, 84), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 150)).append(s).toString());
                return true;
            }
        }
        ZeusLogger.w(NativeStringDecoder.decodeString(new byte[]{}, 156),
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 85)).append(s).append(NativeStringDecoder.decodeString(new byte[]{}, 188)).append(pluginsInfos).toString());
        return false;
    }

    // Every file's MD5 must match its expected entry, and the file and entry counts must balance out.
    private boolean v() {
        // An empty file list or an empty expected-value object fails outright, so nothing is ever
        // checked against nothing.
        if (qv == null || qv.size() == 0 || m == null || m.length() == 0) {
            ZeusLogger.w(StringDecodeKt.decodeString(new byte[]{}, 209),
                    new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 65)).append(s).append(NativeStringDecoder.decodeString(new byte[]{}, 165)).append(qv).append(StringDecodeKt.decodeString(new byte[]{}, 43)).append(qv == null ? -1 : qv.size()).toString());
            return false;
        }

        // Each match lowers both counts by one, and a pass needs both to reach zero. With 3 files
        // all matching but 4 entries in m, the result is fileResidueCount 0 and metaResidueCount
        // 1, so the check fails.
        int fileResidueCount = this.qv.size();
        int metaResidueCount = this.m.length();
        for (File file : this.qv) {
            String md5 = x.vf(file);
            if (md5 != null) {
                // Lowercased before comparing, so expected values must be stored in lowercase.
                md5 = md5.toLowerCase();
            }
            String expectedMd5 = vf(file.getName());
            if (TextUtils.equals(expectedMd5, md5)) {
                fileResidueCount--;
                metaResidueCount--;
            } else {
                String tag = StringDecodeKt.decodeString(new byte[]{}, 127);
                StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 113)).append(s);
                CommonUtils.appendDecodedText(new byte[]{}, 237, builder, md5);
                ZeusLogger.i(tag,
                        builder.append(StringDecodeKt.decodeString(new byte[]{}, 140)).append(expectedMd5).toString());
            }
        }

        boolean verifyPass = (fileResidueCount == 0 && metaResidueCount == 0);
        String tag = StringDecodeKt.decodeString(new byte[]{}, 220);
        StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 156)).append(verifyPass ? StringDecodeKt.decodeString(new byte[]{}, 211) : StringDecodeKt.decodeString(new byte[]{}, 3)).append(StringDecodeKt.decodeString(new byte[]{}, 43)).append(s);
        CommonUtils.appendDecodedNumber(new byte[]{}, 35, builder, fileResidueCount);
        ZeusLogger.i(tag,
                builder.append(NativeStringDecoder.decodeString(new byte[]{}, 96)).append(metaResidueCount).toString());
        if (!verifyPass)
            return false;
        return true;
    }

    /**
     * Missing string fields become "" through optString, and a missing nested object becomes null,
     * which makes v() fail. The config must not be null, and the list and directory are stored as
     * the same references.
     */
    public static vf vf(JSONObject config, File checkNativeLibraryDir, List<File> files) {
        vf verifier = new vf();
        verifier.vf = config.optString(StringDecodeKt.decodeString(new byte[]{}, 147));
        verifier.s = config.optString(StringDecodeKt.decodeString(new byte[]{}, 94));
        verifier.m = config.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 189));
        verifier.uv = config.optString(StringDecodeKt.decodeString(new byte[]{}, 19));
        verifier.qv = files;
        verifier.cy = checkNativeLibraryDir;
        verifier.x_3 = config;
        return verifier;
    }

    public File cy() {
        return cy;
    }

    /**
     * Removes one fixed substring from the version text and parses the rest. It returns -1 for
     * empty text or text that does not parse as an int.
     */
    public int m() {
        if (!TextUtils.isEmpty(vf)) {
            String versionCodeStr = vf.replace(NativeStringDecoder.decodeString(new byte[]{}, 219), "");
            if (!TextUtils.isEmpty(versionCodeStr)) {
                try {
                    return Integer.valueOf(versionCodeStr);
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    public List<File> qv() {
        return qv;
    }

    public String s() {
        return s;
    }

    @Override
    public String toString() {
        return CommonUtils.appendAndFinish(new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 205)).append(vf).append('\'')
                .append(StringDecodeKt.decodeString(new byte[]{}, 229)), s, '\'', '}');
    }

    public String uv() {
        return uv;
    }

    public JSONObject x() {
        return x_3;
    }

    /**
     * v() runs only after ei() passes, so the file contents are not checked for a plugin the map
     * does not list.
     */
    public boolean vf() {
        if (!ei()) {
            return false;
        }
        return v();
    }

    /**
     * Returns "" when the key is empty, m is null, or the key is absent.
     */
    public String vf(String key) {
        if (!TextUtils.isEmpty(key) && m != null && m.has(key)) {
            return m.optString(key);
        }
        return "";
    }
}
