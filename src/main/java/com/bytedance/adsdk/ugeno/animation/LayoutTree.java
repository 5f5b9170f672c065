/*
 * Turns a JSON layout description into a tree of Node2 objects. The constructor picks the node
 * JSON, a map of child definitions and a layout object out of the input, and decides whether the
 * layout is dynamic. build() then walks the node JSON recursively through parseNode. In dynamic
 * mode, buildNode first makes a synthetic root and hangs the parsed content under it; that root's
 * content is assembled from fixed keys, the sizes given to setSize and values read from the data
 * object. parseNode copies each node's JSON, evaluates child expressions against the data object,
 * may swap in definitions from the children map, and moves virtual children to the end; setSize
 * must be called before build() for sizes to reach the root.
 */
package com.bytedance.adsdk.ugeno.animation;

import android.text.TextUtils;

import com.bytedance.adsdk.ugeno.expression.ExpressionEvaluator;
import com.bytedance.adsdk.ugeno.util.JsonArrayUtils;
import com.bytedance.sdk.component.utils.ErrorLogger;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is fixed by the constructor and setSize; each build() or getChildren() call creates new
 * Node2 objects, but mergeCache can modify the content JSON that was passed in.
 */
public class LayoutTree {
    private String type;
    /**
     * Written only by setSize; a value of zero or less means no size entry is put into the dynamic
     * root.
     */
    private float width;
    private float height;
    /**
     * Node JSON that parseNode starts from, taken from one of two keys of the content object
     * depending on whether a marker key is present; null if content was null or no object is
     * found.
     */
    private JSONObject contentJson;
    private JSONObject dataJson;
    /**
     * Child definitions keyed by expression result, read by getChildren and by parseNode's
     * substitution branch.
     */
    private JSONObject childrenJson;
    /**
     * Optional map from cache keys to JSON strings, read only by mergeCache.
     */
    private JSONObject cacheJson;
    /**
     * Switches buildNode to the synthetic-root path; set either by the dynamic marker alongside a
     * layout object, or by a fallback key when no layout object exists.
     */
    private boolean dynamic;
    /**
     * Copied onto every node built; stays null unless the layout object has the tag key.
     */
    private String tag;


    /**
     * With no cache, mergeCache returns at once, so nodes never get cache entries.
     */
    public LayoutTree(JSONObject content, JSONObject data) {
        this(content, data, null);
    }

    public boolean isDynamic() {
        return dynamic;
    }

    public String getType() {
        return type;
    }

    /**
     * Each call parses the JSON again and returns a new tree.
     */
    public Node2 build() {
        return buildNode();
    }

    /**
     * A null content leaves every field at its default and also drops data and cache, so build()
     * then returns null because contentJson is null.
     */
    public LayoutTree(JSONObject content, JSONObject data, JSONObject cache) {
        if (content != null) {
            // Which key the node JSON is read from depends on whether this key is present, not on
            // whether it holds an object.
            if (content.has(NativeStringDecoder.decodeString(
                    new byte[]{}, 34))) {
                this.contentJson = content.optJSONObject(
                        NativeStringDecoder.decodeString(new byte[]{}, 5));
            } else {
                this.contentJson = content.optJSONObject(
                        NativeStringDecoder.decodeString(new byte[]{}, 25));
            }
            this.childrenJson = content.optJSONObject(
                    StringDecodeKt.decodeString(new byte[]{}, 134));
            JSONObject layout;
            // The layout object, which supplies type and tag, is chosen the same way.
            if (content.has(NativeStringDecoder.decodeString(new byte[]{}, 218))) {
                layout = content.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 105));
            } else {
                layout = content.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 185));
            }
            if (null != layout) {
                // 标记为动态布局.
                if (content.has(NativeStringDecoder.decodeString(new byte[]{}, 190))) {
                    dynamic = true;
                    type = layout.optString(StringDecodeKt.decodeString(new byte[]{}, 32));
                    // optString gives an empty string for a missing key, so a fixed default type
                    // is used instead.
                    if (TextUtils.isEmpty(type)) {
                        type = StringDecodeKt.decodeString(new byte[]{}, 194);
                    }
                } else {
                    type = layout.optString(NativeStringDecoder.decodeString(new byte[]{}, 98));
                }
                if (layout.has(NativeStringDecoder.decodeString(new byte[]{}, 161))) {
                    tag = layout.optString(StringDecodeKt.decodeString(new byte[]{}, 229));
                }
            } else if (content.has(
                    NativeStringDecoder.decodeString(
                            new byte[]{}, 20))) {
                type = NativeStringDecoder.decodeString(new byte[]{}, 51);
                dynamic = true;
            }
            // Data and cache are kept only when content was non-null.
            this.dataJson = data;
            this.cacheJson = cache;
        }
    }

    private Node2 buildNode() {
        // A non-dynamic layout returns the parsed content directly, with no parent.
        if (!isDynamic()) {
            return parseNode(contentJson, null);
        }
        // 动态布局时创建一个新的根节点，内容节点挂在其下
        JSONObject newJson = new JSONObject();
        // All puts share one try block, so a JSONException stops filling newJson at that point,
        // but the root is still built with whatever was already added.
        try {
            newJson.put(NativeStringDecoder.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 145));
            newJson.put(StringDecodeKt.decodeString(new byte[]{}, 131), NativeStringDecoder.decodeString(new byte[]{}, 15));
            newJson.put(NativeStringDecoder.decodeString(new byte[]{}, 211), StringDecodeKt.decodeString(new byte[]{}, 103));
            newJson.put(NativeStringDecoder.decodeString(new byte[]{}, 165), false);
            newJson.put(NativeStringDecoder.decodeString(new byte[]{}, 120), StringDecodeKt.decodeString(new byte[]{}, 9));
            newJson.put(StringDecodeKt.decodeString(new byte[]{}, 17), NativeStringDecoder.decodeString(new byte[]{}, 210));
            // Sizes are added only when positive, so a layout never given a size by setSize has no
            // size entries.
            if (this.width > 0) {
                newJson.put(StringDecodeKt.decodeString(new byte[]{}, 162), this.width);
            }
            if (this.height > 0) {
                newJson.put(StringDecodeKt.decodeString(new byte[]{}, 202), this.height);
            }
            // The data object holds a nested JSON string. Each of two integer fields is copied
            // only when its guard field is positive; optInt returns 0 when the field is missing,
            // so a guard of 2 copies the value and an absent guard skips it. A malformed string
            // throws and skips the rest.
            String nestedText = dataJson.optString(NativeStringDecoder.decodeString(new byte[]{}, 255));
            if (!TextUtils.isEmpty(nestedText)) {
                JSONObject nestedJson = new JSONObject(nestedText);
                int firstCheck = nestedJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 217));
                if (firstCheck > 0) {
                    newJson.put(NativeStringDecoder.decodeString(new byte[]{}, 242), nestedJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 239)));
                }
                int secondCheck = nestedJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 37));
                if (secondCheck > 0) {
                    newJson.put(StringDecodeKt.decodeString(new byte[]{}, 145), nestedJson.optInt(StringDecodeKt.decodeString(new byte[]{}, 134)));
                }
            }
        } catch (JSONException e) {
            // ignore
        }
        // The root gets a fixed text and id, shares the layout type and tag, and has exactly one
        // child: the parsed content, which is null when contentJson is null.
        Node2 root = new Node2();
        Node2.setText(root,
                (NativeStringDecoder.decodeString(new byte[]{}, 70)));
        Node2.setNodeId(root,
                (NativeStringDecoder.decodeString(new byte[]{}, 211)));
        Node2.setContent(root, newJson);
        Node2.setParent(root, null);
        Node2.setTitle(root, type);
        Node2.setTag(root, tag);
        Node2 content = parseNode(contentJson, root);
        root.appendChild(content);
        return root;
    }

    /**
     * Parses each entry of the children map as a standalone tree with no parent; entries that are
     * not objects parse to null and are dropped. Order follows the map's key iteration, and null
     * rather than an empty list is returned when there is no map.
     */
    public List<Node2> getChildren() {
        if (childrenJson == null) {
            return null;
        }
        ArrayList<Node2> children = new ArrayList<>();
        Iterator<String> keys = childrenJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject jsonObject = childrenJson.optJSONObject(key);
            Node2 child = parseNode(jsonObject, null);
            if (child != null) {
                children.add(child);
            }
        }
        return children;
    }

    public static boolean hasContent(Node2 node) {
        // Static null-safe check; unlike Node2.getContent it accepts a null node.
        return node != null && Node2.getContent(node) != null;
    }

    /**
     * isGroup, isVirtual and isDisplayed each compare one string field of the node's copied
     * content with a fixed value, returning false for a null node or null content. parseNode uses
     * them to set enabled and visible and to decide where each child goes.
     */
    public boolean isGroup(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject content = node.getContent();
        if (content == null) {
            return false;
        }
        String type = content.optString(NativeStringDecoder.decodeString(new byte[]{}, 76));
        return TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 1));
    }

    public boolean isVirtual(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject content = node.getContent();
        if (content == null) {
            return false;
        }
        String type = content.optString(NativeStringDecoder.decodeString(new byte[]{}, 94));
        return TextUtils.equals(type, NativeStringDecoder.decodeString(new byte[]{}, 232));
    }

    public boolean isDisplayed(Node2 node) {
        if (node == null) {
            return false;
        }
        JSONObject content = node.getContent();
        if (content == null) {
            return false;
        }
        String type = content.optString(NativeStringDecoder.decodeString(new byte[]{}, 191));
        return TextUtils.equals(type, StringDecodeKt.decodeString(new byte[]{}, 146));
    }

    /**
     * Read only by buildNode on the dynamic path, so it has no effect unless called before
     * build().
     */
    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    private Node2 parseNode(JSONObject curJson, Node2 root) {
        // Null input is the only case that returns null; otherwise a node is always returned,
        // possibly with no children.
        if (curJson == null) {
            return null;
        }
        String name;
        // The node's text comes from one of two keys, chosen by whether a marker key exists.
        if (curJson.has(NativeStringDecoder.decodeString(new byte[]{}, 173))) {
            name = curJson.optString(StringDecodeKt.decodeString(new byte[]{}, 33));
        } else {
            name = curJson.optString(StringDecodeKt.decodeString(new byte[]{}, 35));
        }
        String nodeId =
                curJson.optString(StringDecodeKt.decodeString(new byte[]{}, 195));
        // 复制当前节点的字段，跳过其中一个字段
        JSONObject result = new JSONObject();
        Iterator<String> keys = curJson.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!TextUtils.equals(key,
                    NativeStringDecoder.decodeString(new byte[]{}, 42))) {
                try {
                    result.put(key, curJson.opt(key));
                } catch (JSONException e) {
                    ErrorLogger.printStackTrace(e);
                }
            }
        }
        Node2 container = new Node2();
        Node2.setNodeId(container, nodeId);
        // In dynamic mode, a node with one specific name gets a fixed suffix added to its text.
        if (dynamic && TextUtils.equals(
                NativeStringDecoder.decodeString(new byte[]{}, 155), name)) {
            Node2.setText(container, CommonUtils.newBuilderFrom(name)
                    .append(StringDecodeKt.decodeString(new byte[]{}, 126)).toString());
        } else {
            Node2.setText(container, name);
        }
        Node2.setContent(container, result);
        Node2.setParent(container, root);
        Node2.setTitle(container, type);
        Node2.setTag(container, tag);
        // Attributes are set only when the copied content has the attribute key.
        if (result.has(StringDecodeKt.decodeString(new byte[]{}, 46))) {
            JSONObject attr = result.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 159));
            Node2.setAttributes(container, attr);
        }
        // Only nodes with one particular name go through mergeCache, which writes into curJson
        // rather than into the copy.
        if (TextUtils.equals(name, StringDecodeKt.decodeString(new byte[]{}, 178))) {
            mergeCache(curJson, Node2.getContent(container));
        }
        JSONArray childArray = curJson.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 247));
        // virtualCount counts earlier children that did not take a positional slot, either because
        // they were virtual or because they came out null.
        if (childArray != null && childArray.length() > 0) {
            int virtualCount = 0;
            for (int i = 0; i < childArray.length(); i++) {
                JSONObject defJson = childArray.optJSONObject(i);
                String childrenKey;
                // The marker and the key it selects are read from the parent's JSON, so every
                // child gets the same choice.
                boolean hasMarker =
                        curJson.has(NativeStringDecoder.decodeString(new byte[]{}, 55));
                if (hasMarker) {
                    childrenKey =
                            curJson.optString(StringDecodeKt.decodeString(new byte[]{}, 178));
                } else {
                    childrenKey =
                            curJson.optString(StringDecodeKt.decodeString(new byte[]{}, 55));
                }
                // The expression is evaluated against the data object for every child, but its
                // result is only used in the substitution branch below.
                String func =
                        ExpressionEvaluator.evaluate(defJson.optString(
                                StringDecodeKt.decodeString(new byte[]{}, 128)), dataJson);
                Node2 child;
                // 匹配时改用 childrenJson 中按表达式结果取出的定义
                if (TextUtils.equals(childrenKey,
                        StringDecodeKt.decodeString(new byte[]{}, 38))) {
                    // Without a children map, the child counts as missing.
                    if (childrenJson == null) {
                        child = null;
                    } else {
                        defJson = childrenJson.optJSONObject(func);
                        child = parseNode(defJson, container);
                    }
                } else {
                    child = parseNode(defJson, container);
                }
                if (child != null) {
                    // Both flags come from the child's own copied content.
                    child.setEnabled(isGroup(child));
                    child.setVisible(isDisplayed(child));
                }
                // isVirtual(null) is false, so a null child falls through to the last branch.
                // Example: for children [A, V, B] with V virtual, A is inserted at 0, V is
                // appended and virtualCount becomes 1, and B is inserted at 2 - 1 = 1, giving A,
                // B, V.
                if (isVirtual(child)) {
                    // 虚拟节点追加到末尾，不占用原有位置
                    virtualCount++;
                    container.addChild(child);
                } else if (child != null) {
                    container.insertChild(i - virtualCount, child);
                } else {
                    // 未取到的节点同样不占位置
                    virtualCount++;
                }
            }
        }
        return container;
    }

    /**
     * Looks up a JSON string in cacheJson under a key read from the node content, parses it,
     * overlays the node's attribute object onto it, and adds the result to an array held in the
     * input JSON. A missing cache, content, cache entry or attribute object makes it do nothing,
     * and malformed cached text is only logged.
     */
    private void mergeCache(JSONObject json, JSONObject content) {
        if (this.cacheJson == null || content == null) {
            return;
        }
        String cacheKey = content.optString(NativeStringDecoder.decodeString(new byte[]{}, 183));
        try {
            String cacheValue = cacheJson.optString(cacheKey);
            if (TextUtils.isEmpty(cacheValue)) {
                return;
            }
            JSONObject cached = new JSONObject(cacheValue);
            JSONObject attr = content.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 191));
            if (attr != null) {
                Iterator<String> keys = attr.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    Object obj = attr.opt(key);
                    // For one attribute key, when the cached object has a particular entry, only
                    // an array value is passed to JsonArrayUtils.mergeArrays and any other value
                    // is dropped; every other key overwrites the cached value.
                    if (TextUtils.equals(key, NativeStringDecoder.decodeString(new byte[]{}, 200)) && cached.has(StringDecodeKt.decodeString(new byte[]{}, 217))) {
                        if (obj instanceof JSONArray) {
                            JsonArrayUtils.mergeArrays(
                                    cached.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 125)), (JSONArray) obj);
                        }
                    } else {
                        cached.put(key, obj);
                    }
                }

                // An existing array is extended in place; otherwise a new one is created, and it
                // is stored only when a check key is absent.
                JSONArray cacheJsonArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 177));
                if (cacheJsonArray == null) {
                    cacheJsonArray = new JSONArray();
                }
                cacheJsonArray.put(cached);
                if (!json.has(StringDecodeKt.decodeString(new byte[]{}, 88))) {
                    json.put(NativeStringDecoder.decodeString(new byte[]{}, 3), cacheJsonArray);
                }
            }
        } catch (JSONException e) {
            ErrorLogger.printStackTrace(e);
        }
    }

    /**
     * Mutable tree node. The static setters return the value they set and are how LayoutTree fills
     * a node, and the child list is created lazily on the first add.
     */
    public static class Node2 {
        // 节点id
        private String nodeId;
        /**
         * enabled and visible are set by parseNode from isGroup and isDisplayed; this class gives
         * them no getters.
         */
        private boolean enabled;
        private boolean visible;
        private String title;
        // 节点标签
        private String tag;
        // 节点内的文案信息
        private String text;
        // 节点配置信息
        private JSONObject content;
        // 节点属性信息
        private JSONObject attributes;
        // 父节点
        private Node2 parent;
        // 子节点
        private LinkedList<Node2> children;

        /**
         * Returns the live list, or null for a node that never had a child added.
         */
        public List<Node2> getChildren() {
            return children;
        }

        @Override
        public String toString() {
            // The text and closing characters are appended by CommonUtils.appendStringChars after
            // the quoted nodeId.
            final StringBuilder sb = new StringBuilder(
                    NativeStringDecoder.decodeString(new byte[]{}, 144))
                    .append(nodeId).append('\'')
                    .append(StringDecodeKt.decodeString(new byte[]{}, 113));
            return CommonUtils.appendStringChars(sb, this.text, '\'', '}');
        }

        public JSONObject getAttributes() {
            return attributes;
        }

        /**
         * Static accessor that throws NullPointerException for a null node, which is why
         * hasContent checks for null first.
         */
        public static JSONObject getContent(Node2 container) {
            return container.content;
        }

        public static JSONObject setAttributes(Node2 container, JSONObject attr) {
            container.attributes = attr;
            return attr;
        }

        public static String setText(Node2 container, String text){
            container.text = text;
            return text;
        }

        public JSONObject getContent() {
            return content;
        }

        public static JSONObject setContent(Node2 container, JSONObject content){
            container.content = content;
            return content;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public static String setTitle(Node2 container, String title){
            container.title = title;
            return title;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getNodeId() {
            return nodeId;
        }
        public static String setNodeId(Node2 container, String nodeId){
            container.nodeId = nodeId;
            return nodeId;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public static Node2 setParent(Node2 container, Node2 parent) {
            container.parent = parent;
            return parent;
        }

        public static String setTag(Node2 container, String tag) {
            container.tag = tag;
            return tag;
        }

        /**
         * addChild and appendChild both add at the tail; parseNode uses addChild for virtual
         * children and buildNode uses appendChild for the root's single child.
         */
        public void addChild(Node2 child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.addLast(child);
        }

        public void appendChild(Node2 child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(child);
        }

        /**
         * The index must lie between 0 and the current size, or LinkedList throws
         * IndexOutOfBoundsException. In parseNode it equals the number of non-virtual children
         * placed so far, which never exceeds the list size.
         */
        public void insertChild(int index, Node2 child) {
            if (children == null) {
                children = new LinkedList<>();
            }
            children.add(index, child);
        }
    }
}
