/*
 * Represents one dislike choice with an id, a name, a selected flag and optional nested child
 * choices, forming a tree of DislikeNode. fromJson builds the tree recursively and keeps only
 * children that have both an id and a name. toJson walks the same tree back into JSON. Both
 * conversions swallow any Throwable and return null, so callers must check the result for null.
 */
package com.bytedance.sdk.openadsdk.core.dislike.reason;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.feedback.dislike.model.DislikeNode;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

public class DislikeOption extends DislikeNode {
    /**
     * Created lazily by addChild, so it stays null for leaf options; hasChildren covers both the
     * null and the empty case.
     */
    private List<DislikeNode> children;
    private String id;
    private String name;
    private boolean selected;

    public DislikeOption(String id, String name) {
        super(null);
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean isValid() {
        // Both id and name must be non-empty; invalid options are skipped by fromJson's child loop
        // and by DislikeGroup, and they make toJson return null.
        return !TextUtils.isEmpty(this.id) && !TextUtils.isEmpty(this.name);
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public List<DislikeNode> getChildren() {
        return this.children;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public JSONObject toJson() {
        try {
            if (isValid()) {
                JSONObject json = new JSONObject();
                byte[] fieldId = new byte[]{};
                json.put(StringDecodeKt.decodeString(fieldId, 185), getId());
                byte[] fieldName = new byte[]{};
                json.put(NativeStringDecoder.decodeString(fieldName, 13), getName());
                byte[] fieldSel = new byte[]{};
                json.put(StringDecodeKt.decodeString(fieldSel, 220), isSelected());
                // The children key is written only when at least one child is a DislikeOption, so
                // leaf options serialize without it.
                if (hasChildren()) {
                    JSONArray array = new JSONArray();
                    for (DislikeNode node : getChildren()) {
                        if (node instanceof DislikeOption) {
                            array.put(((DislikeOption) node).toJson());
                        }
                    }
                    if (array.length() > 0) {
                        byte[] fieldKids = new byte[]{};
                        json.put(StringDecodeKt.decodeString(fieldKids, 215), array);
                    }
                }
                return json;
            }
        } catch (Throwable throwable) {
        }
        // Reached both for invalid options and after any exception while building the object.
        return null;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean hasChildren() {
        return this.children != null && !this.children.isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public DislikeOption() {
        super(null);
    }

    @Override
    public void addChild(DislikeNode node) {
        // Null nodes are ignored; duplicates are allowed and keep their insertion order.
        if (node != null) {
            if (this.children == null) {
                this.children = new ArrayList<>();
            }
            this.children.add(node);
        }
    }

    /**
     * Returns an option even when its id or name is missing, leaving validity to the caller's
     * isValid check; only null input or an exception yields null.
     */
    public static DislikeOption fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            DislikeOption option = new DislikeOption();
            byte[] keyId = new byte[]{-45, -73};
            option.setId(json.optString(NativeStringDecoder.decodeString(keyId, 37)));
            byte[] keyName = new byte[]{};
            option.setName(json.optString(StringDecodeKt.decodeString(keyName, 163)));
            byte[] keySel = new byte[]{};
            option.setSelected(json.optBoolean(NativeStringDecoder.decodeString(keySel, 89)));
            byte[] keyChildren = new byte[]{};
            JSONArray children = json.optJSONArray(NativeStringDecoder.decodeString(keyChildren, 0));
            // Recursion follows the JSON nesting with no depth limit; optJSONObject gives null for
            // non-object entries, fromJson turns that into null, and the loop skips it.
            if (children != null && children.length() > 0) {
                for (int i = 0; i < children.length(); i++) {
                    DislikeOption child = fromJson(children.optJSONObject(i));
                    if (child != null && child.isValid()) {
                        option.addChild(child);
                    }
                }
            }
            return option;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
