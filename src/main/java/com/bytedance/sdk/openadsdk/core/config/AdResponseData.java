/*
 * Parses an ad payload from a nested object of a JSON response, checks that the fields a display
 * needs are present, and writes everything back out as a JSON string. The constructor fills text,
 * URL, package and extras fields, and each element of one array becomes an Item. setRating and
 * setExtraArray supply the two fields that are not read from the response. isValid gates use of
 * the parsed data, and toJsonString serializes every field, with Item serializing each list entry.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.Logger;
import com.encoded.text.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ad data read from a response, including title, description, image URL, landing page URL etc.
 */
public class AdResponseData {
    private String title;
    private String desc;
    private String imageUrl;
    private List<Item> items;
    private String videoUrl;
    private float ratingScore;
    private JSONArray extraArray;
    private String packageName;
    private JSONObject extras;
    private String appName;
    private String landingUrl;
    private String deepLink;
    private String buttonText;

    public AdResponseData(JSONObject response) {
        try {
            // If the nested object is absent, data is null and the next line throws; the Throwable
            // catch then leaves this and every later field at its default, so items stays null and
            // isValid returns false.
            JSONObject data = response.optJSONObject(StringDecodeKt.decode(new byte[]{}, 36));
            this.title = data.optString(StringDecodeKt.decode(new byte[]{}, 216));
            this.desc = data.optString(StringDecodeKt.decode(new byte[]{}, 108));
            this.imageUrl = data.optString(StringDecodeKt.decode(new byte[]{}, 12));
            this.items = new ArrayList<>();
            // optJSONArray returns null for a missing or non-array value, and items then stays an
            // empty list.
            JSONArray itemsArray = data.optJSONArray(StringDecoder.decodeString(new byte[]{}, 112));
            if (itemsArray != null) {
                for (int i = 0; i < itemsArray.length(); i++) {
                    // Each array element becomes one Item, kept in array order.
                    this.items.add(new Item(itemsArray.optJSONObject(i)));
                }
            }
            this.videoUrl = data.optString(StringDecoder.decodeString(new byte[]{}, 229));
            this.landingUrl = data.optString(StringDecoder.decodeString(new byte[]{}, 173));
            // optString returns "" for a missing key, so the second key is tried both when the
            // first key is absent and when its value is empty.
            if (TextUtils.isEmpty(this.landingUrl)) {
                this.landingUrl = data.optString(StringDecodeKt.decode(new byte[]{}, 57));
            }

            this.buttonText = data.optString(StringDecodeKt.decode(new byte[]{}, 158));
            this.packageName = data.optString(StringDecodeKt.decode(new byte[]{}, 25));
            this.appName = data.optString(StringDecodeKt.decode(new byte[]{}, 28));
            this.deepLink = data.optString(StringDecodeKt.decode(new byte[]{}, 111));
            // extras stays null when the key is absent or its value is not an object.
            this.extras = data.optJSONObject(StringDecodeKt.decode(new byte[]{}, 178));
        } catch (Throwable ignored) {

        }
    }


    /**
     * Requires a non-empty title, description, image URL, video URL and package name, plus at
     * least one item; landing URL, button text, app name, deep link and extras are not checked.
     * For example, a response with every string field set but an empty items array is invalid.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        if (TextUtils.isEmpty(desc)) {
            return false;
        }
        if (TextUtils.isEmpty(getImageUrl())) {
            return false;
        }

        if (items == null || items.size() == 0) {
            return false;
        }
        if (TextUtils.isEmpty(videoUrl)) {
            return false;
        }

        return !TextUtils.isEmpty(packageName);
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * One key/value pair from an element of the items array; both parts are strings and are ""
     * when their key is missing.
     */
    public static class Item {
        private final String value;
        private final String key;

        public Item(JSONObject data) {
            this.key = data.optString(StringDecoder.decodeString(new byte[]{}, 14));
            this.value = data.optString(StringDecoder.decodeString(new byte[]{}, 140));
        }

        public static JSONObject toJsonObject(Item item) {
            return item.toJsonObject();
        }

        /**
         * Each put has its own catch, so a failure while writing the value still lets the key be
         * written.
         */
        private JSONObject toJsonObject() {
            JSONObject data = new JSONObject();
            try {
                data.put(StringDecoder.decodeString(new byte[]{}, 84), this.value);
            } catch (JSONException e) {
                Logger.logError(e);
            }
            try {
                data.put(StringDecoder.decodeString(new byte[]{}, 69), this.key);
            } catch (JSONException e) {
                Logger.logError(e);
            }
            return data;
        }
    }

    /**
     * Each field is put in its own try block, so a JSONException is logged and the remaining
     * fields are still written. put with a null value removes the key, so unset fields such as
     * extras or extraArray are simply absent from the output.
     */
    public String toJsonString() {
        JSONObject data = new JSONObject();


        try {
            data.put(StringDecodeKt.decode(new byte[]{}, 226), this.title);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 103), this.desc);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 235), this.imageUrl);
        } catch (JSONException e) {
            Logger.logError(e);
        }


        try {
            data.put(StringDecodeKt.decode(new byte[]{}, 36), this.landingUrl);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // Items

        JSONArray itemArray = new JSONArray();
        // One JSON object per Item, in list order, each produced by Item's own serializer.
        for (Item item : this.items) {
            itemArray.put(Item.toJsonObject(item));
        }
        try {
            data.put(StringDecodeKt.decode(new byte[]{}, 170), itemArray);
        } catch (JSONException e) {
            Logger.logError(e);
        }


        // Video URL
        try {
            data.put(StringDecodeKt.decode(new byte[]{}, 133), this.videoUrl);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // Rating score
        try {
            // ratingScore is 0 unless setRating was called, so this key is normally present; a NaN
            // or infinite float makes put throw, and the rating is then logged and skipped.
            data.put(StringDecodeKt.decode(new byte[]{}, 56), this.ratingScore);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // Extra array
        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 27), this.extraArray);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 247), this.packageName);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 33), this.appName);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // Button text
        try {
            data.put(StringDecodeKt.decode(new byte[]{}, 140), this.buttonText);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        // Deep link
        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 244), this.deepLink);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        try {
            data.put(StringDecoder.decodeString(new byte[]{}, 3), this.extras);
        } catch (JSONException e) {
            Logger.logError(e);
        }

        return data.toString();
    }

    /**
     * Stored only for serialization; isValid does not read it.
     */
    public void setRating(float ratingProbability) {
        this.ratingScore = ratingProbability;
    }

    public void setExtraArray(JSONArray extraArray) {
        this.extraArray = extraArray;
    }
}
