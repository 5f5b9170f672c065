/*
 * Splits a string into a base and key-value pairs, and rebuilds such strings from a base and an
 * ordered map. s chains the two steps: it parses the input, puts one entry first in an
 * insertion-ordered map, copies the remaining pairs after it and rebuilds the string. The nested
 * vf holds a parse result, and its s stays null when the input had no pair section.
 */
package com.bytedance.sdk.openadsdk.pa;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

public class ei {
  /**
   * Returns an empty string for a null base. Pairs are appended in the map's iteration order, each
   * as key, a joining separator and value; a null value is written as the text null.
   */
  private static String vf(String base, LinkedHashMap<String, String> params) {
    StringBuilder builder = new StringBuilder();
    if (base == null) {
      return builder.toString();
    } else {
      builder.append(base);
      // decides which separator goes before the first appended pair
      boolean started = base.contains(StringDecodeKt.decodeString(new byte[]{}, 158)) || base.contains(NativeStringDecoder.decodeString(new byte[]{118}, 26));
      if (params != null && params.size() > 0) {
        Set keys = params.keySet();
        Iterator iterator = keys.iterator();

        while(iterator.hasNext()) {
          String key = (String)iterator.next();
          if (!started) {
            started = true;
            builder.append(StringDecodeKt.decodeString(new byte[]{}, 68));
          } else {
            builder.append(NativeStringDecoder.decodeString(new byte[]{0}, 43));
          }

          builder.append(key);
          builder.append(NativeStringDecoder.decodeString(new byte[]{55}, 93));
          builder.append(params.get(key));
        }
      }

      return builder.toString();
    }
  }

  public static String s(String str) {
    ei.vf parsed = vf(str);
    // LinkedHashMap keeps insertion order, so the entry put first stays first, while the rest
    // follow the HashMap's unspecified order.
    LinkedHashMap result = new LinkedHashMap();
    Map<String, String> params = parsed.s;
    // With no pair section the map stays empty and the base comes back unchanged; a null or blank
    // input ends as an empty string because the base is null.
    if (params != null) {
      if (params.containsKey(NativeStringDecoder.decodeString(new byte[]{-90}, 170))) {
        result.put(NativeStringDecoder.decodeString(new byte[]{-32}, 19), parsed.s.get(NativeStringDecoder.decodeString(new byte[]{118}, 64)));
        parsed.s.remove(NativeStringDecoder.decodeString(new byte[]{-122}, 158));
      }

      Iterator iterator = parsed.s.entrySet().iterator();

      while(iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        result.put(entry.getKey(), entry.getValue());
      }
    }

    return vf(parsed.vf, result);
  }

  public static ei.vf vf(String str) {
    ei.vf parsed = new ei.vf();
    if(str == null) return parsed;
    str = str.trim();
    if(str.equals("")) return parsed;
    // split takes a regular expression; only the first two pieces are used, so anything after a
    // second occurrence of the separator is dropped.
    String[] parts = str.split(NativeStringDecoder.decodeString(new byte[]{}, 113));

    parsed.vf = parts[0];
    if(parts.length == 1) return parsed;
    parts = parts[1].split(StringDecodeKt.decodeString(new byte[]{}, 63));
    parsed.s = new HashMap();

    for(int i = 0; i < parts.length; ++i) {
      String[] pair = parts[i].split(StringDecodeKt.decodeString(new byte[]{}, 88));
      // Pieces without a value are skipped, pieces beyond the second are ignored, and a repeated
      // key keeps its last value.
      if(pair.length >= 2) {
        parsed.s.put(pair[0], pair[1]);
      }
    }

    return parsed;
  }

  public static class vf {
    public String vf;
    public Map<String, String> s;
  }
}
