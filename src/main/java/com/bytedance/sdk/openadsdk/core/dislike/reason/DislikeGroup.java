/*
 * Builds one dislike reason group from a JSON object. The constructor reads a status code, a
 * required flag, a type, an extra string and an array of options. Each option entry is turned into
 * a DislikeOption by DislikeOption.fromJson and kept only if isValid passes. A caller's
 * preselected option is appended when no parsed option shares its id. Label and code never come
 * from JSON and stay null until their setters run. writeJson serializes status, options and
 * required, using buildOptionsArray for the options.
 */
package com.bytedance.sdk.openadsdk.core.dislike.reason;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.feedback.dislike.model.DislikeNode;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DislikeGroup {

    /**
     * A missing key gives 0, and isActive treats only the value 1 as active.
     */
    private final int status;

    private final boolean required;

    private final String type;

    private final String extra;

    private String label;

    private String code;

    /**
     * Only DislikeOption instances are added here; getOptions returns this list itself, so callers
     * share it.
     */
    private final List<DislikeNode> options = new ArrayList<>();

    public DislikeGroup(JSONObject dislike, DislikeOption selected) {
        byte[] keyStatus = new byte[]{};
        status = dislike.optInt(NativeStringDecoder.decodeString(keyStatus, 190), 0);
        byte[] keyRequired = new byte[]{};
        required = dislike.optBoolean(NativeStringDecoder.decodeString(keyRequired, 50), false);
        String defaultSelection = selected != null ? selected.getId() : "";
        byte[] keyOptions = new byte[]{};
        JSONArray options = dislike.optJSONArray(StringDecodeKt.decodeString(keyOptions, 29));
        boolean isContain = false;
        if (options != null) {
            for (int i = 0; i < options.length(); i++) {
                final DislikeOption option = DislikeOption.fromJson(options.optJSONObject(i));
                // Null entries, non-object entries and options lacking an id or name are dropped.
                // Example: parsed ids a and b with preselected b set isContain at b, so the
                // preselected object is not appended; with preselected c it is appended after a
                // and b.
                if (option != null && option.isValid()) {
                    this.options.add(option);
                    if (!isContain) {
                        isContain = TextUtils.equals(option.getId(), defaultSelection);
                    }
                }
            }
        }
        // Keep the preselected option even if the server list does not contain it
        if (selected != null && !isContain) {
            this.options.add(selected);
        }
        byte[] keyType = new byte[]{};
        // optString gives an empty string for a missing key, so type and extra are not null.
        type = dislike.optString(StringDecodeKt.decodeString(keyType, 17));
        byte[] keyExtra = new byte[]{};
        extra = dislike.optString(NativeStringDecoder.decodeString(keyExtra, 89));
    }

    public boolean isActive() {
        return status == 1;
    }

    public boolean isRequired() {
        return required;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return extra;
    }

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    /**
     * Type, extra, label and code are not written, and a JSONException from put reaches the
     * caller.
     */
    public void writeJson(JSONObject target) throws JSONException {
        byte[] keyStatus = new byte[]{};
        target.put(StringDecodeKt.decodeString(keyStatus, 199), status);
        byte[] keyOptions = new byte[]{};
        target.put(NativeStringDecoder.decodeString(keyOptions, 169), buildOptionsArray());
        byte[] keyRequired = new byte[]{};
        target.put(StringDecodeKt.decodeString(keyRequired, 247), isRequired());
    }

    /**
     * Builds a new array on each call; options whose toJson returns null are skipped, so the array
     * can be shorter than getOptions.
     */
    public JSONArray buildOptionsArray() {
        JSONArray array = new JSONArray();
        if (options != null) {
            Iterator<DislikeNode> iterator = options.iterator();
            while (iterator.hasNext()) {
                DislikeNode dislikeNode = iterator.next();
                if (dislikeNode instanceof DislikeOption) {
                    DislikeOption option = (DislikeOption) dislikeNode;
                    JSONObject formatOption = option.toJson();
                    if (formatOption != null) {
                        array.put(formatOption);
                    }
                }
            }
        }
        return array;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<DislikeNode> getOptions() {
        return options;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
