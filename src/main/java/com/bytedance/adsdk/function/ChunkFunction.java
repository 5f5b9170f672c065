/*
 * Turns a JSON array string into a JSONArray of objects, each holding one consecutive slice of the
 * input under a single fixed key. Exactly two arguments are needed; any other count returns null.
 */
package com.bytedance.adsdk.function;

import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

/** Splits a JSON array string (argument 1) into groups of the given size (argument 2),
 * each group wrapped in its own object. */
public class ChunkFunction implements JsonFunction {

    @Override
    public Object evaluate(JSONObject obj, Object[] mArgs) {
        if (mArgs != null && mArgs.length == 2){
            String jsonString = String.valueOf(mArgs[0]);
            JSONArray result = new JSONArray();
            try {
                JSONArray arr = new JSONArray(jsonString);
                // A non-numeric size throws, and the catch below then returns an empty array.
                int chunkSize = Integer.parseInt(String.valueOf(mArgs[1]));
                // With 5 elements and chunkSize 2, i takes the values 0, 2 and 4, giving slices of
                // 2, 2 and 1 elements.
                for (int i = 0; i < arr.length(); i += chunkSize) {
                    JSONObject lineJson = new JSONObject();
                    JSONArray sub = new JSONArray();
                    for (int j = 0; j < chunkSize; j++) {
                        int index = i + j;
                        // Stops the last slice early when the array runs out before chunkSize
                        // elements.
                        if (index < arr.length()) {
                            sub.put(arr.optJSONObject(index));
                        } else {
                            break;
                        }
                    }
                    lineJson.put(NativeStringDecoder.decodeString(new byte[]{}, 225), sub);
                    result.put(lineJson);
                }
            } catch (Throwable ignore) {
            }
            // Holds the chunks added before any failure; an input that is not an array gives an
            // empty result.
            return result;
        }
        return null;
    }
}
