/*
 * Flattens one JSON object into a single-level map keyed by composite strings, so nested values
 * can be looked up with one key. The constructor only stores the source, so flatten must run
 * before containsKey or getValue can see anything. For each top-level key, flatten picks one of
 * three branches: an array of objects, a string holding JSON that is parsed and expanded (with
 * flattenNested handling one deeper level), or any other value. In that last branch objects are
 * expanded one level and everything else is stored as is.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import android.text.TextUtils;

import app.util.helpers.CommonUtils;
import app.codec.strings.StringDecodeKt;
import com.bytedance.sdk.component.utils.ErrorLogger;
import com.runtime.text.codec.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlatJsonMap {
    public FlatJsonMap(JSONObject jsonObject) {
        this.source = jsonObject;
    }

    /**
     * Unlike getValue, this tells a stored null apart from an absent key.
     */
    public boolean containsKey(String sKey) {
        return values.containsKey(sKey);
    }

    /**
     * Returns null both for keys never stored and for keys stored with a null value.
     */
    public Object getValue(String key) {
        if (values.containsKey(key)) {
            return values.get(key);
        }
        return null;
    }

    // Copies the source JSON into the map, nested values under composite keys
    public void flatten() {
        // Keys are visited in the source's iteration order. A later entry whose composite key
        // matches an earlier one replaces it, and calling flatten again re-puts the same keys over
        // the old values.
        for (Iterator<String> iter = source.keys(); iter.hasNext(); ) {
            String sKey = iter.next();
            Object value = source.opt(sKey);
            if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 110), sKey)) {
                // For this key, each array element that is an object contributes its entries under
                // a key joining the top-level key, the element index kvSeq and the entry name.
                // Elements that are not objects are skipped, and so is the whole value when it is
                // not an array.
                if (value instanceof JSONArray) {
                    for (int kvSeq = 0, size = ((JSONArray) value).length(); kvSeq < size; kvSeq++) {
                        JSONObject kv = ((JSONArray) value).optJSONObject(kvSeq);
                        if (kv != null) {
                            for (Iterator<String> it = kv.keys(); it.hasNext(); ) {
                                String k = it.next();
                                Object v = kv.opt(k);
                                StringBuilder keyBuilder = CommonUtils.newBuilder(sKey);
                                CommonUtils.appendDecodedInt(new byte[]{}, 80, keyBuilder, kvSeq);
                                values.put(keyBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 13)).append(k).toString(), v);
                            }
                        }
                    }
                }
            } else if (TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 139), sKey)) {
                // Here the value must be a string of JSON, and any other type is ignored. A parse
                // failure is logged, and any entries already put are kept.
                if (value instanceof String) {
                    try {
                        JSONObject styleJSON = new JSONObject((String) value);
                        for (Iterator<String> it = styleJSON.keys(); it.hasNext(); ) {
                            String sSubKey = it.next();
                            Object val = styleJSON.opt(sSubKey);
                            // Arrays under any name except the two excluded ones are spread into
                            // one entry per element, with the index i ending the key. For example,
                            // an array of three values yields keys ending in 0, 1 and 2.
                            if (val instanceof JSONArray && !TextUtils.equals(sSubKey, StringDecoder.decodeString(new byte[]{}, 163)) && !TextUtils.equals(sSubKey,
                                    StringDecoder.decodeString(new byte[]{}, 108))) {
                                for (int i = 0; i < ((JSONArray) val).length(); i++) {
                                    values.put(sKey + StringDecoder.decodeString(new byte[]{}, 249) + sSubKey + StringDecoder.decodeString(new byte[]{}, 231) + i, ((JSONArray) val).opt(i));
                                }
                                continue;
                            }
                            // One named sub-object is expanded a single level, and another (the
                            // next check) goes to flattenNested for two levels. Any other
                            // sub-value is stored under the top-level key joined with its sub-key.
                            if (val instanceof JSONObject && TextUtils.equals(sSubKey, StringDecodeKt.decodeString(new byte[]{}, 118))) {
                                for (Iterator<String> it01 = ((JSONObject) val).keys(); it01.hasNext(); ) {
                                    String ssSubKey = it01.next();
                                    Object ssval = ((JSONObject) val).opt(ssSubKey);
                                    values.put(sKey + StringDecodeKt.decodeString(new byte[]{}, 132) + sSubKey + StringDecodeKt.decodeString(new byte[]{}, 142) + ssSubKey, ssval);
                                }
                                continue;
                            }
                            if (val instanceof JSONObject && TextUtils.equals(sSubKey, StringDecoder.decodeString(new byte[]{}, 218))) {
                                flattenNested(sKey, sSubKey, val);
                                continue;
                            }
                            values.put(new StringBuilder(sKey).append(StringDecoder.decodeString(new byte[]{}, 101)).append(sSubKey).toString(), val);
                        }

                    } catch (JSONException e) {
                        ErrorLogger.logError(e);
                    }
                }
            } else {
                // Default branch: an object is expanded one level under the top-level key plus
                // separator plus inner key. Any other value, including arrays and strings, is
                // stored under the top-level key unchanged.
                if (value instanceof JSONObject) {
                    if (value != null) {
                        JSONObject json = (JSONObject) value;
                        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                            String k = it.next();
                            Object v = json.opt(k);
                            values.put(CommonUtils.newBuilder(sKey).append(StringDecodeKt.decodeString(new byte[]{}, 6)).append(k).toString(), v);
                        }
                    }
                    continue;
                } else {
                    values.put(sKey, value);
                    if (value instanceof String) {
                        values.put(sKey, value);
                    }
                }
            }
        }

    }

    /**
     * Expands the sub-object found under subKey. An array under one specific name has each element
     * object's entries stored under a key that the CommonUtils helpers build from rootKey, subKey,
     * that name, the element index and the entry name. Every other entry is stored under a key
     * built from rootKey, subKey and its own name.
     */
    private void flattenNested(String rootKey, String subKey, Object value) {
        JSONObject subJson = (JSONObject) value;
        for (Iterator<String> iter = subJson.keys(); iter.hasNext(); ) {
            String ssSubKey = iter.next();
            Object ssSubValue = subJson.opt(ssSubKey);
            if (ssSubValue instanceof JSONArray && TextUtils.equals(ssSubKey, StringDecodeKt.decodeString(new byte[]{}, 9))) {
                for (int i = 0; i < ((JSONArray) ssSubValue).length(); i++) {
                    JSONObject ssls = ((JSONArray) ssSubValue).optJSONObject(i);
                    for (Iterator<String> it01 = ssls.keys(); it01.hasNext(); ) {
                        String sssSubKey = it01.next();
                        Object sssval = ssls.opt(sssSubKey);
                        StringBuilder keyBuilder = CommonUtils.newBuilder(rootKey);
                        CommonUtils.appendKeyedString(new byte[]{-66}, 50, keyBuilder, subKey);
                        CommonUtils.appendKeyedString(new byte[]{-82}, 36, keyBuilder, ssSubKey);
                        CommonUtils.appendKeyedInt(new byte[]{126}, 58, keyBuilder, i);
                        values.put(keyBuilder.append(StringDecodeKt.decodeString(new byte[]{}, 210)).append(sssSubKey).toString(), sssval);
                    }
                }
            } else {
                StringBuilder keyBuilder = CommonUtils.newBuilder(rootKey);
                CommonUtils.appendDecodedString(new byte[]{}, 7, keyBuilder, subKey);
                values.put(keyBuilder.append(StringDecoder.decodeString(new byte[]{}, 54)).append(ssSubKey).toString(), ssSubValue);
            }

        }
    }

    private JSONObject source;
    /**
     * Holds the flattened results. It starts empty and is filled only by flatten and
     * flattenNested.
     */
    private HashMap<String, Object> values = new HashMap<>();


}
