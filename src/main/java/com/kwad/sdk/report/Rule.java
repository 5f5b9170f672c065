/*
 * Parses one reporting rule from JSON. A rule has a sample rate, an action type that defaults to
 * 1, a device filter listing allowed app ids, SDK versions and device ids, and a target filter
 * listing allowed page names, element names and extra keywords. RuleManager reads these fields to
 * decide whether an event matches and how it is queued. Every toJson here returns null.
 */
package com.kwad.sdk.report;

import androidx.annotation.Nullable;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Rule implements JsonConvertible {
    public double sampleRate;

    public int actionType;
    public DeviceFilter appFilter;
    public TargetFilter targetFilter;

    public final void parseJson(@Nullable JSONObject json) {
        // A null input leaves every field untouched, so both filters stay null.
        if (json == null) {
            return;
        }

        // optDouble yields NaN when the key is missing. NaN fails RuleManager's rate > 0 test, so
        // such a rule never matches.
        sampleRate = json.optDouble(StringDecodeKt.decodeString(new byte[] { }, 190));
        // RuleManager passes asap true to ActionCache only when this is 2. The default 1, or any
        // other value, passes false.
        actionType = json.optInt(NativeStringDecoder.decodeString(new byte[] { }, 165), 1);
        // Filters are created even when their keys are absent. optJSONObject then gives null and
        // parseJson returns early, leaving the filter's lists null, which the matching code treats
        // as no restriction.
        appFilter = new DeviceFilter();
        appFilter.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[] { }, 234)));
        targetFilter = new TargetFilter();
        targetFilter.parseJson(json.optJSONObject(StringDecodeKt.decodeString(new byte[] { }, 186)));
    }

    @Override
    public final JSONObject toJson() {
        return null;
    }

    /**
     * Each list restricts one device property. An empty or null list allows any value.
     */
    public static final class DeviceFilter implements JsonConvertible {
        public static int STATE_UNKNOWN = -1;
        public static int STATE_DENIED = 0;
        public static int OK = 1;

        public List<String> appIds;
        public List<String> sdkVersions;
        public List<String> deviceIds;

        /**
         * Caches the device check: it stays STATE_UNKNOWN until RuleManager first evaluates the
         * filter, then holds OK or STATE_DENIED and is never recomputed.
         */
        public int state = STATE_UNKNOWN;

        public final boolean isPassed() {
            return state == OK;
        }

        public final void setPassed(boolean passed) {
            this.state = passed ? OK : STATE_DENIED;
        }

        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }

            // Each list is replaced by a new one even when its array is absent, so a missing key
            // gives an empty list. optString turns each entry into a string.
            appIds = new ArrayList<>();
            JSONArray appIdsJSON = json.optJSONArray(StringDecodeKt.decodeString(new byte[] { }, 95));
            if (appIdsJSON != null) {
                for (int i = 0; i < appIdsJSON.length(); i++) {
                    appIds.add(appIdsJSON.optString(i));
                }
            }
            sdkVersions = new ArrayList<>();
            JSONArray sdkVersionsJSON = json.optJSONArray(NativeStringDecoder.decodeString(new byte[] { }, 29));
            if (sdkVersionsJSON != null) {
                for (int i = 0; i < sdkVersionsJSON.length(); i++) {
                    sdkVersions.add(sdkVersionsJSON.optString(i));
                }
            }
            deviceIds = new ArrayList<>();
            JSONArray deviceIdsJSON = json.optJSONArray(StringDecodeKt.decodeString(new byte[] { }, 175));
            if (deviceIdsJSON != null) {
                for (int i = 0; i < deviceIdsJSON.length(); i++) {
                    deviceIds.add(deviceIdsJSON.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }

    public static final class TargetFilter implements JsonConvertible {
        public List<String> pageNames;
        public List<String> elementNames;
        public List<String> extraKeywords;

        public final void parseJson(@Nullable JSONObject json) {
            if (json == null) {
                return;
            }
            // An absent array gives an empty list here too, which matching reads as no restriction
            // on that field.
            pageNames = new ArrayList<>();
            JSONArray pageNamesJSON = json.optJSONArray(NativeStringDecoder.decodeString(new byte[] { }, 104));
            if (pageNamesJSON != null) {
                for (int i = 0; i < pageNamesJSON.length(); i++) {
                    pageNames.add(pageNamesJSON.optString(i));
                }
            }
            elementNames = new ArrayList<>();
            JSONArray elementNamesJSON = json.optJSONArray(StringDecodeKt.decodeString(new byte[] { }, 7));
            if (elementNamesJSON != null) {
                for (int i = 0; i < elementNamesJSON.length(); i++) {
                    elementNames.add(elementNamesJSON.optString(i));
                }
            }
            // Extra keywords are matched as substrings of an event's extra info, while page and
            // element names must match exactly.
            extraKeywords = new ArrayList<>();
            JSONArray extraKeywordsJSON = json.optJSONArray(NativeStringDecoder.decodeString(new byte[] { }, 113));
            if (extraKeywordsJSON != null) {
                for (int i = 0; i < extraKeywordsJSON.length(); i++) {
                    extraKeywords.add(extraKeywordsJSON.optString(i));
                }
            }
        }

        @Override
        public final JSONObject toJson() {
            return null;
        }
    }
}
