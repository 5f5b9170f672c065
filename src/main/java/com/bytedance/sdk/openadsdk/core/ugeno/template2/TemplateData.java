/*
 * Describes a template by URL, version and a list of resources, each with a name, path and type.
 * Templates are read from JSON, written back to JSON, or copied from another TemplateNode. Parsing
 * and serializing both count a template as valid only when the URL and the version are non-empty,
 * and they return null instead of an invalid object or string.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.template2;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateData extends TemplateNode {

    /**
     * Empty input returns null; malformed JSON is logged and also returns null.
     */
    public static TemplateData parseJson(String str) {
        if (TextUtils.isEmpty(str)) return null;
        try {
            return fromJson2(new JSONObject(str));
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return null;
    }

    public static TemplateData fromJson2(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        TemplateData data = new TemplateData();
        // optString gives "" for a missing key, and isValid then rejects the result.
        data.setTemplateUrl(jsonObject.optString(NativeStringDecoder.decodeString(new byte[] {}, 45)));
        data.setTemplateVersion(jsonObject.optString(
                NativeStringDecoder.decodeString(new byte[] {}, 77)));
        // A missing or non-array value still leads to an empty list being set, not null.
        JSONArray jsonArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[] {}, 232));
        ArrayList<TemplateResource> resourceList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObjResource = jsonArray.optJSONObject(i);
                // Entries that are not JSON objects are skipped; the rest keep their order.
                if (jsonObjResource != null) {
                    TemplateResource resource = new TemplateResource();
                    resource.setName(jsonObjResource
                            .optString(NativeStringDecoder.decodeString(new byte[] {}, 144)));
                    resource.setPath(jsonObjResource
                            .optString(NativeStringDecoder.decodeString(new byte[] {}, 27)));
                    // optInt gives 0 when the type key is absent.
                    resource.setType(jsonObjResource
                            .optInt(StringDecodeKt.decodeString(new byte[] {}, 182)));
                    resourceList.add(resource);
                }
            }
        }
        data.setResources(resourceList);

        // Validity is checked only after the resources are built; resources alone never make a
        // template valid.
        return data.isValid() ? data : null;
    }

    @Override
    public String toJsonString() {
        // Uses the same validity rule as fromJson2, so an invalid template serializes to null.
        if (!isValid()) {
            return null;
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[] {}, 98),
                    getTemplateUrl());
            jsonObject.putOpt(NativeStringDecoder.decodeString(new byte[] {}, 226),
                    getTemplateVersion());
            JSONArray jsonList = new JSONArray();
            // A null resource list and null entries are both skipped, leaving an empty array.
            if (this.getResources() != null) {
                for (TemplateResource resource : this.getResources()) {
                    if (resource != null) {
                        JSONObject jsonObjRes = new JSONObject();
                        jsonObjRes.putOpt(NativeStringDecoder.decodeString(new byte[] {}, 209),
                                resource.getName());
                        jsonObjRes.putOpt(StringDecodeKt.decodeString(new byte[] {}, 82),
                                resource.getPath());
                        jsonObjRes.putOpt(StringDecodeKt.decodeString(new byte[] {}, 219),
                                resource.getType());
                        jsonList.put(jsonObjRes);
                    }
                }
            }
            // The resources array is always written, even when it is empty.
            jsonObject.putOpt(NativeStringDecoder.decodeString(new byte[] {}, 91),
                    jsonList);
            return jsonObject.toString();
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
        return null;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(getTemplateVersion()) && !TextUtils.isEmpty(getTemplateUrl());
    }

    /**
     * With a null source all fields stay unset, so isValid returns false.
     */
    public TemplateData(TemplateNode templateNode) {
        if (templateNode != null) {
            setTemplateUrl(templateNode.getTemplateUrl());
            setTemplateVersion(templateNode.getTemplateVersion());
            setResources(templateNode.getResources());
        }
    }

    /**
     * Used by fromJson2, which then fills the fields through the setters.
     */
    public TemplateData() {
    }
}
