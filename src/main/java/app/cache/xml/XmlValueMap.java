package app.cache.xml;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Settings kept as one JSON object, as the text of an element of a config file in the app's files
 * folder (the form {@link RemoteConfig} reads its stored config in): each key's value as text.
 */
public class XmlValueMap {
    private final JSONObject values;

    private XmlValueMap(JSONObject values) {
        this.values = values;
    }

    /** The settings in that text, or null when it is no JSON object. */
    public static XmlValueMap parse2(String text) {
        try {
            return new XmlValueMap(new JSONObject(text));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The value of the key as text, or the default when the key is absent. */
    public String getValue(String key, String defaultValue) {
        return values.optString(key, defaultValue);
    }

    public String readString(String key, String defaultValue) {
        return getValue(key, defaultValue);
    }
}
