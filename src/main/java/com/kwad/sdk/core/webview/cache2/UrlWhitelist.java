/*
 * Holds a fixed list of fifteen strings, filled once in a static initializer, and answers whether
 * a given URL is one of them. Matching is exact and case-sensitive through List.contains, so a URL
 * with an added query, fragment or trailing slash does not match its listed form.
 */
package com.kwad.sdk.core.webview.cache2;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import java.util.ArrayList;
import java.util.List;

public final class UrlWhitelist {

    private final static List<String> whiteList = new ArrayList<>();

    static {
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{
        }, 176));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 252));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{
        }, 70));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{
        }, 206));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 235));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{
        }, 253));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 171));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 162));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 100));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 56));
        whiteList.add(NativeStringDecoder.decodeString(new byte[]{
        }, 1));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 10));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 124));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 61));
        whiteList.add(StringDecodeKt.decodeString(new byte[]{
        }, 249));
    }

    /**
     * Compares the URL with equals against each entry in list order, so the cost grows in step
     * with the list size.
     */
    public static boolean isAllowed(String url) {
        return whiteList.contains(url);
    }
}
