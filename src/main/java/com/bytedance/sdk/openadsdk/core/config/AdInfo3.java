/*
 * Turns one JSON object into an AdInfo3 with fromJson and writes it back with toJson, and
 * Location2 and Size2 do the same for two nested sub-objects. Every key comes from a decodeString
 * call made at the point of use. Reading and writing use separate calls, so each key in fromJson
 * is set independently of its counterpart in toJson. The fields have no setters, so fromJson is
 * the only place an instance gets data, and isValid combines two of those fields into one check.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

import com.bytedance.sdk.component.utils.LogUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new AdInfo3() that skips fromJson keeps null strings, null nested objects, zero status and
 * false flags.
 */
public class AdInfo3 {
    private Location2 location;
    private String url;
    private int status;
    private boolean visible;
    private String type;
    private boolean enabled;
    private JSONArray items;
    private Size2 size;
    private String id;
    private String name;

    /**
     * Returns null for null input. Otherwise it never fails on missing keys, because each opt call
     * falls back: strings to the empty string, flags to false, status to 0 and items to null. A
     * caller can therefore tell that the array was missing but not that a string was.
     */
    public static AdInfo3 fromJson(JSONObject json) {
        if (json == null) return null;
        AdInfo3 info = new AdInfo3();
        info.id = json.optString(StringDecodeKt.decodeString(new byte[]{}, 103));
        info.enabled = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 166), false);
        info.visible = json.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 9), false);
        info.type = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 173));
        info.url = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 141));

        info.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 135));

        info.items = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 192));

        info.status = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 46));
        // Location and size stay null when their key is absent or not an object, because both
        // nested fromJson methods return null for null input.
        info.location = Location2.fromJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 149)));
        info.size = Size2.fromJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 136)));

        return info;
    }

    public Size2 getSize() {
        return size;
    }

    public String getType() {
        return type;
    }

    public JSONArray getItems() {
        return items;
    }

    public Location2 getLocation() {
        return location;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Both conditions are needed: status 2 with visible true gives true, while status 2 with
     * visible false, or status 1 with visible true, gives false.
     */
    public boolean isValid() {
        return status == 2 && visible;
    }

    public String getUrl() {
        return url;
    }

    /**
     * All puts share one try, so the first JSONException is logged and the object comes back
     * holding only the keys put before it. A null items array makes put drop that key, and a null
     * location or size is left out instead of written.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 92), id);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 42), enabled);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 180), visible);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 232), type);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 195), url);

            json.put(NativeStringDecoder.decodeString(new byte[]{}, 223), name);
            json.put(StringDecodeKt.decodeString(new byte[]{}, 132), items);
            json.put(NativeStringDecoder.decodeString(new byte[]{}, 20), status);
            if (location != null)
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 214), location.toJson());
            if (size != null)
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 202), size.toJson());

        } catch (JSONException e) {
            LogUtils.logError(e);
        }
        return json;
    }

    public static class Location2 {
        public double longitude;
        public double latitude;
        public String address;
        public String name;

        /**
         * A missing latitude or longitude becomes NaN through optDouble, not 0.
         */
        public static Location2 fromJson(JSONObject json) {
            if (json == null) return null;
            Location2 location = new Location2();
            location.name = json.optString(StringDecodeKt.decodeString(new byte[]{}, 157));
            location.address = json.optString(StringDecodeKt.decodeString(new byte[]{}, 123));
            location.latitude = json.optDouble(StringDecodeKt.decodeString(new byte[]{}, 212));
            location.longitude = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 85));
            return location;
        }

        /**
         * Putting a NaN double throws JSONException, which is swallowed here. With latitude
         * missing from the input, the result holds name and address and stops there, so longitude
         * is lost too.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecodeKt.decodeString(new byte[]{}, 33), name);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 190), address);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 223), latitude);
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 133), longitude);

            } catch (JSONException ignored) {
            }
            return json;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }

    public static class Size2 {
        public int height;
        public int width;

        /**
         * Width and height default to 0 when their keys are absent.
         */
        public static Size2 fromJson(JSONObject json) {
            if (json == null) return null;
            Size2 size = new Size2();
            size.width = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 253));
            size.height = json.optInt(StringDecodeKt.decodeString(new byte[]{}, 178));
            return size;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(NativeStringDecoder.decodeString(new byte[]{}, 197), width);
                json.put(StringDecodeKt.decodeString(new byte[]{}, 205), height);
            } catch (JSONException ignored) {
            }
            return json;
        }


        public int getHeight() {
            return height;
        }

        public int getWidth() {
            return width;
        }

    }
}
