/*
 * Prefixes a non-empty path with decoded text, and also appends a decoded suffix unless the path
 * already contains a decoded marker after its first character.
 */
package com.bytedance.sdk.component.adexpress.dynamic.measure;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import app.util.helpers.CommonUtils;

public class PathBuilder {

    /**
     * 封装路径前缀
     */
    public static String wrapPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        StringBuilder sb = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 225));
        // Because the test is > 0, a marker found at index 0 counts as absent.
        if (path.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 204)) > 0) {
            sb.append(path);
            return sb.toString();
        }
        sb.append(path);
        return CommonUtils.appendDecoded(new byte[]{}, 149, sb);
    }
}
