/*
 * Turns the query part of a URL into a JSONObject of name-value pairs by URL-decoding the whole
 * string, taking the text after the first '?', and storing the two groups of each regex match.
 */
package com.bytedance.sdk.component.fc.url;

import com.natives.codec.strings.NativeStringDecoder;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlQueryParser {

    public static JSONObject parseQuery(String str) {
        JSONObject dataMap = new JSONObject();
        try {
            str = URLDecoder.decode(str, NativeStringDecoder.decodeString(new byte[]{}, 202));
            int beginIndex = str.indexOf('?');
            // A string without '?' gives an empty object.
            if (beginIndex == -1) {
                return dataMap;
            }

            Pattern pattern = Pattern.compile(NativeStringDecoder.decodeString(new byte[]{}, 119));
            Matcher matcher = pattern.matcher(str.substring(beginIndex + 1));
            while (matcher.find()) {
                // A repeated name keeps its last value; an exception keeps the pairs found before
                // it.
                dataMap.put(matcher.group(1), matcher.group(2));
            }
        } catch (Throwable throwable) {

        }
        return dataMap;
    }
}
