/*
 * Holds HTTP header fields as one flat array of alternating names and values, so pair i sits at
 * indices 2i and 2i+1. Builder collects pairs into a list and build copies them into that array.
 * addLenient checks a pair first and, when the check fails, either drops it or URL-encodes the
 * disallowed value characters instead of throwing. toMultimap groups the values by name, ignoring
 * case.
 */
package com.bytedance.sdk.component.net.http;

import android.text.TextUtils;

import com.natives.codec.strings.NativeStringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;
import com.bytedance.sdk.component.net.http.internal.Util;
import com.bytedance.sdk.component.utils.LogUtils;

public final class Headers2 {
    /**
     * Kept at even length so every name has a value; size() divides by 2 and a trailing odd entry
     * would be ignored.
     */
    private final String[] namesAndValues;

    public Headers2(Builder builder) {
        this.namesAndValues = builder.namesAndValues.toArray(new String[builder.namesAndValues.size()]);
    }
    /**
     * The given array is stored without copying, so later writes to it show through this object.
     */
    public Headers2(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public String value(int position) {
        // Pair 3 reads index 7, the slot after its name at index 6.
        return namesAndValues[position * 2 + 1];
    }
    public int size() {
        return namesAndValues.length / 2;
    }

    public String name(int i) {
        return namesAndValues[i * 2];
    }

    public Map<String, List<String>> toMultimap() {
        // Names are lowercased and the map also compares ignoring case, so "Accept" and "accept"
        // share one list in insertion order, and iteration runs in sorted name order.
        Map<String, List<String>> result = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        int size = size();
        for (int i = 0; i < size; i++) {
            String name = name(i).toLowerCase(Locale.US);
            List<String> values = result.get(name);
            if (values == null) {
                values = new ArrayList<>(2);
                result.put(name, values);
            }
            values.add(value(i));
        }
        return result;
    }
    public static final class Builder{

        public final List<String> namesAndValues = new ArrayList<>(20);
        /**
         * Names must be non-null, non-empty and use only characters from '!' (0x21) to '~' (0x7E);
         * values must be non-null and may hold a tab but no other character below 0x20 and none at
         * 0x7F or above.
         */
        private void checkNameAndValue(String name, String value) {
            if (name == null) throw new NullPointerException(StringDecodeKt.decodeString(new byte[]{}, 171));
            if (name.isEmpty()) throw new IllegalArgumentException(StringDecodeKt.decodeString(new byte[]{}, 184));
            for (int i = 0, length = name.length(); i < length; i++) {
                char c = name.charAt(i);
                if (c <= ' ' || c >= '\u007f') {
                    throw new IllegalArgumentException(Util.format(StringDecodeKt.decodeString(new byte[]{}, 249), new Object[]{Integer.valueOf(c), Integer.valueOf(i), name}));
                }
            }
            if (value == null) {
                throw new NullPointerException(CommonUtils.appendDecodedOnly(new byte[]{}, 187, new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 110)).append(name)));
            }
            for (int i = 0, length = value.length(); i < length; i++) {
                char c = value.charAt(i);
                if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                    throw new IllegalArgumentException(Util.format(NativeStringDecoder.decodeString(new byte[]{}, 31), new Object[]{Integer.valueOf(c), Integer.valueOf(i), name, value}));
                }
            }
        }
         /**
          * Any Throwable from the check, including the null-name case, takes the lenient path;
          * only the value is rewritten there and the name is added as given.
          */
         public Builder addLenient(String name, String value) {
            try{
                checkNameAndValue(name, value);
            }catch (Throwable e){
                // A null or empty name or value is silently dropped and the builder returned
                // unchanged.
                if(TextUtils.isEmpty( name) || TextUtils.isEmpty(value)){
                    return this;
                }
                try {
                    // Encode the characters that a header value may not contain.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0, length = value.length(); i < length; i++) {
                        char c = value.charAt(i);
                        if ((c <= '\u001f' && c != '\t') || c >= '\u007f') {
                            // Each disallowed character is encoded on its own with URLEncoder
                            // under the decoded charset name, while allowed characters are copied
                            // as they are.
                            sb.append(URLEncoder.encode(String.valueOf(c), StringDecodeKt.decodeString(new byte[]{}, 170)));
                        }else {
                            sb.append(c);
                        }
                    }
                    value = sb.toString();
                } catch (UnsupportedEncodingException ex) {
                    // An unsupported charset name makes URLEncoder throw; the error is logged and
                    // the pair is dropped.
                    LogUtils.logThrowable(ex);
                    return this;
                }
            }
            return  this.add(name,value);
        }
        /**
         * No validation happens here; the value is trimmed of leading and trailing characters up
         * to space, and a null value throws from trim.
         */
        public Builder add(String name, String value) {
            namesAndValues.add(name);
            namesAndValues.add(value.trim());
            return this;
        }

        public Headers2 build() {
            return new Headers2(this);
        }
    }
}
