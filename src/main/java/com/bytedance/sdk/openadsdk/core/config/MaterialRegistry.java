/*
 * Builds a map from string keys to material entries (type, title, icon, link) parsed out of one
 * object of a JSON payload, and answers lookups through static helpers that reach the registry via
 * AdModel2.getMaterialRegistry. Only entries that pass hasContent are kept, so lookups see just
 * usable items. The helpers return an empty string, 0 or false when the model, registry or key is
 * missing, and toJson writes the map back into a given JSON object.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils;
import com.strings.runtime.primary.PrimaryStringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import strings.runtime.secondary.codec.table.SecondaryStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class MaterialRegistry {
    public Map<String, MaterialEntry> entries = new HashMap<>();
    /**
     * A null json causes an exception that is caught and logged, leaving the map empty.
     */
    public MaterialRegistry(JSONObject json) {
        try {
            JSONObject entriesJson = json.optJSONObject(PrimaryStringDecoder.decode(new byte[]{}, 27));
            if (entriesJson != null) {
                Iterator<String> keys = entriesJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A value that is not a JSON object gives MaterialEntry a null object; its
                    // fields then stay default, hasContent rejects it, and the key is dropped.
                    MaterialEntry entry = new MaterialEntry(entriesJson.optJSONObject(key));
                    if (entry.hasContent()) {
                        entries.put(key, entry);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    public static class MaterialEntry {
        public int type;
        public String title;
        public String icon;
        public String link;
        public MaterialEntry(JSONObject json) {
            try {
                type = json.optInt(PrimaryStringDecoder.decode(new byte[]{}, 9));
                title = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 255));
                icon = json.optString(SecondaryStringDecoder.decode(new byte[]{}, 103));
                link = json.optString(PrimaryStringDecoder.decode(new byte[]{}, 34));
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }

        public boolean hasContent() {
            // Type 3 entries are judged by their link, all others by their title; a type 3 entry
            // with a title but no link is rejected.
            if (3 == type) {
                return !TextUtils.isEmpty(link);
            }
            return !TextUtils.isEmpty(title);
        }

        /**
         * Any JSONException is rethrown unchecked; when called from the registry's toJson, that
         * exception is caught and logged there, and the registry object is then not written.
         */
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 198), type);
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 15), title);
                json.put(SecondaryStringDecoder.decode(new byte[]{}, 136), icon);
                json.put(PrimaryStringDecoder.decode(new byte[]{}, 125), link);
                return json;
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static String getLink(AdModel2 adModel, String key) {
        MaterialRegistry map = getMap(adModel);
        if (map == null) {
            return "";
        }
        MaterialEntry entry = map.entries.get(key);
        if (entry == null) {
            return "";
        }
        // May still be empty, since optString stores an empty string for a missing key.
        return entry.link;
    }

    public static String getTitle(AdModel2 adModel, String key) {
        MaterialRegistry map = getMap(adModel);
        if (map == null) {
            return "";
        }
        MaterialEntry entry = map.entries.get(key);
        if (entry == null) {
            return "";
        }
        return entry.title;
    }

    public static String getIcon(AdModel2 adModel, String key) {
        MaterialRegistry map = getMap(adModel);
        if (map == null) {
            return "";
        }
        MaterialEntry entry = map.entries.get(key);
        if (entry == null) {
            return "";
        }
        return entry.icon;
    }

    public static int getType(AdModel2 adModel, String key) {
        MaterialRegistry map = getMap(adModel);
        if (map == null) {
            return 0;
        }
        MaterialEntry entry = map.entries.get(key);
        if (entry == null) {
            return 0;
        }
        return entry.type;
    }

    /**
     * HashMap order is unspecified, so entry order in the output can vary; on any failure the
     * target object is left without the registry key.
     */
    public void toJson(JSONObject json) {
        try {
            JSONObject entriesJson = new JSONObject();
            for (Map.Entry<String, MaterialEntry> entry : entries.entrySet()) {
                entriesJson.put(entry.getKey(), entry.getValue().toJson());
            }
            json.put(PrimaryStringDecoder.decode(new byte[]{}, 74), entriesJson);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    private static MaterialRegistry getMap(AdModel2 adModel) {
        if (adModel == null) {
            return null;
        }
        return adModel.getMaterialRegistry();
    }

    /**
     * The containsKey check lets a missing key return false directly; otherwise the title must be
     * non-empty.
     */
    public static boolean hasTitle(AdModel2 adModel, String key) {
        MaterialRegistry map = getMap(adModel);
        if (map == null) {
            return false;
        }
        if (!map.entries.containsKey(key)) {
            return false;
        }
        return !TextUtils.isEmpty(getTitle(adModel, key));
    }
}
