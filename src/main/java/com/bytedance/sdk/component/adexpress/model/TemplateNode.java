/*
 * Models a template as a tree in which each node carries an id, a version, a URL, a list of
 * resources, an optional meta block and named child nodes, and converts to and from org.json
 * objects. fromJson reads the fields, resources, children and meta, and builds the children
 * recursively. It returns null for any node that fails isValid, so invalid children are dropped
 * from their parent. toJsonObject writes the same structure back, and toJsonString and parse wrap
 * the two for strings. A node is valid only when its id, version and URL are all non-empty, and
 * TemplateStore and TemplateCache check this before keeping a node.
 */
package com.bytedance.sdk.component.adexpress.model;

import android.text.TextUtils;
import android.util.Pair;

import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 模板树节点类
 * 包含模板ID、版本号、模板URL、元数据、资源列表和子节点
 */
public class TemplateNode {
    private String templateId;
    private String templateVersion;
    private String templateUrl;
    private List<TemplateResource> resources;
    /**
     * Child nodes by key, held in a ConcurrentHashMap created in the constructor; with no setter
     * it is never null, but it rejects null keys and values.
     */
    private Map<String, TemplateNode> children;
    /**
     * Null when the JSON carried no meta object.
     */
    private TemplateMeta meta;

    /**
     * 模板元数据类
     * 包含标题、描述和参数集合
     */
    public static class TemplateMeta {
        private String title;
        private String description;
        /**
         * Kept in the order read from JSON. toJsonObject writes them as one object, so a repeated
         * key keeps only its last value.
         */
        private List<Pair<String, String>> params;

        /**
         * 获取模板标题
         * @param meta 模板元数据
         * @return 标题字符串
         */
        public static String titleOf(TemplateMeta meta) {
            // These static accessors dereference meta, so callers must pass a non-null one;
            // toJsonObject checks for null first.
            return meta.title;
        }

        /**
         * 获取模板描述
         * @param meta 模板元数据
         * @return 描述字符串
         */
        public static String descriptionOf(TemplateMeta meta) {
            return meta.description;
        }

        /**
         * 设置模板标题
         * @param title 标题字符串
         */
        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * 获取模板描述
         * @return 描述字符串
         */
        public String getDescription() {
            return description;
        }

        /**
         * 获取模板参数列表
         * @return 参数键值对列表
         */
        public List<Pair<String, String>> getParams() {
            return params;
        }

        /**
         * 设置模板描述
         * @param description 描述字符串
         */
        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * 设置模板参数
         * @param params 参数键值对列表
         */
        public void setParams(List<Pair<String, String>> params) {
            this.params = params;
        }
    }

    /**
     * 模板资源类
     * 表示模板中的单个资源，包含名称、路径和类型
     */
    public static class TemplateResource {
        private String name;
        private String path;
        private int type;

        /**
         * 比较两个资源是否相等
         * @param obj 另一个对象
         * @return 对于资源对象，名称和路径都相同时返回true，否则返回false；其他对象使用默认比较
         */
        @Override
        public boolean equals(Object obj) {
            // Two resources are equal only if both names and both paths are non-null and match. A
            // resource with a null name or path equals no resource, itself included. For any other
            // object the default identity comparison is used, and it is false here.
            if (obj instanceof TemplateResource) {
                return name != null && name.equals(((TemplateResource) obj).getName())
                        && path != null && path.equals(((TemplateResource) obj).getPath());
            }
            return super.equals(obj);
        }

        /**
         * 获取资源类型
         * @return 资源类型
         */
        public int getType() {
            return type;
        }

        /**
         * 获取资源路径
         * @return 资源路径
         */
        public String getPath() {
            return path;
        }

        /**
         * 获取资源名称
         * @return 资源名称
         */
        public String getName() {
            return name;
        }

        // a resource is named by its URL and its path holds its digest
        public String getUrl() {
            return name;
        }

        public String getDigest() {
            return path;
        }

        /**
         * 设置资源路径
         * @param path 资源路径
         */
        public void setPath(String path) {
            this.path = path;
        }

        /**
         * 设置资源名称
         * @param name 资源名称
         */
        public void setName(String name) {
            this.name = name;
        }

        /**
         * 设置资源类型
         * @param type 资源类型
         */
        public void setType(int type) {
            this.type = type;
        }
    }

    public TemplateNode() {
        children = new ConcurrentHashMap<>();
    }

    /**
     * 获取模板元数据
     * @return 模板元数据对象
     */
    public TemplateMeta getMeta() {
        return meta;
    }

    /**
     * 将节点转换为JSON字符串
     * @return JSON字符串表示，如果节点无效或转换失败返回null
     */
    public String toJsonString() {
        // An invalid node yields null, as does a failed conversion.
        if (isValid()) {
            JSONObject jsonObject = toJsonObject();
            return jsonObject != null ? jsonObject.toString() : null;
        }
        return null;
    }

    /**
     * 获取模板资源列表
     * @return 资源列表，如果为null则创建并返回空列表
     */
    public List<TemplateResource> getResources() {
        // The list is created on first access, and setResources turns null into an empty list, so
        // this getter never returns null.
        if (resources == null) {
            resources = new ArrayList<>();
        }
        return resources;
    }

    /**
     * 获取模板版本号
     * @return 模板版本字符串
     */
    public String getTemplateVersion() {
        return templateVersion;
    }

    /**
     * 获取模板ID
     * @return 模板ID字符串
     */
    public String getTemplateId() {
        return templateId;
    }

    /**
     * 获取模板URL
     * @return 模板URL字符串
     */
    public String getTemplateUrl() {
        return templateUrl;
    }

    /**
     * 将节点转换为JSON对象
     * @return JSON对象表示，如果转换失败返回null
     */
    public JSONObject toJsonObject() {
        try {
            JSONObject jsonObject = new JSONObject();
            // putOpt skips null values, so an unset URL, version or id leaves its key out instead
            // of writing null.
            jsonObject.putOpt(NativeStringDecoder.decode(new byte[]{}, 17), getTemplateUrl());
            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 120), getTemplateVersion());
            jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 14), getTemplateId());
            JSONArray resourceArray = new JSONArray();
            if (getResources() != null) {
                for (TemplateResource templateResource : getResources()) {
                    JSONObject itemObject = new JSONObject();
                    itemObject.putOpt(NativeStringDecoder.decode(new byte[]{}, 31), templateResource.getName());
                    itemObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 189), templateResource.getPath());
                    itemObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 36), templateResource.getType());
                    resourceArray.put(itemObject);
                }
            }
            jsonObject.putOpt(NativeStringDecoder.decode(new byte[]{}, 21), resourceArray);
            // The children object is written only when at least one child is non-null; each child
            // is serialised recursively.
            if (!children.isEmpty()) {
                JSONObject childrenObject = new JSONObject();
                boolean hasChild = false;
                for (String key : children.keySet()) {
                    TemplateNode TemplateNode = this.children.get(key);
                    if (TemplateNode != null) {
                        childrenObject.put(key, TemplateNode.toJsonObject());
                        hasChild = true;
                    }
                }
                if (hasChild) {
                    jsonObject.put(NativeStringDecoder.decode(new byte[]{}, 43), childrenObject);
                }
            }
            TemplateMeta templateMeta = getMeta();
            if (templateMeta != null) {
                JSONObject metaObject = new JSONObject();
                // JSONObject.put with a null value removes the key, so a missing description or
                // title is simply absent from the output.
                metaObject.put(StringDecodeKt.decodeString(new byte[]{}, 117), TemplateMeta.descriptionOf(templateMeta));
                metaObject.put(NativeStringDecoder.decode(new byte[]{}, 163), TemplateMeta.titleOf(templateMeta));
                JSONObject paramsObject = new JSONObject();
                List<Pair<String, String>> params = templateMeta.getParams();
                if (params != null) {
                    for (Pair<String, String> pair : params) {
                        // A null key in params throws, and the catch below turns that into a null
                        // result for the whole node.
                        paramsObject.put((String) pair.first, pair.second);
                    }
                }
                metaObject.put(NativeStringDecoder.decode(new byte[]{}, 217), paramsObject);
                jsonObject.putOpt(StringDecodeKt.decodeString(new byte[]{}, 141), metaObject);
            }
            return jsonObject;
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * 获取子节点映射
     * @return 子节点映射表
     */
    public Map<String, TemplateNode> getChildren() {
        return children;
    }

    /**
     * 检查节点是否有效
     * @return 模板ID、版本号和URL均非空时返回true，否则返回false
     */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and the empty string alike, so a field missing from the
        // JSON, which optString reads as an empty string, fails this check.
        return !TextUtils.isEmpty(getTemplateId()) && !TextUtils.isEmpty(getTemplateVersion()) && !TextUtils.isEmpty(getTemplateUrl());
    }

    /**
     * 从JSON字符串解析为TemplateNode对象
     * @param jsonString JSON字符串
     * @return TemplateNode对象，如果输入为null或解析失败返回null
     */
    public static TemplateNode parse(String jsonString) {
        // Null input, malformed JSON and invalid templates all map to null.
        if (jsonString == null) {
            return null;
        }
        try {
            return fromJson(new JSONObject(jsonString));
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * 设置模板ID
     * @param templateId 模板ID
     */
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    /**
     * 设置模板版本号
     * @param templateVersion 模板版本号
     */
    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    /**
     * 设置模板URL
     * @param templateUrl 模板URL
     */
    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /**
     * 设置模板元数据
     * @param meta 模板元数据
     */
    public void setMeta(TemplateMeta meta) {
        this.meta = meta;
    }

    /**
     * 设置模板资源列表
     * @param resources 资源列表
     */
    public void setResources(List<TemplateResource> resources) {
        if (resources == null) {
            resources = new ArrayList<>();
        }
        this.resources = resources;
    }

    /**
     * 从JSON对象解析为TemplateNode对象
     * @param json JSON对象
     * @return TemplateNode对象，如果输入为null或解析结果无效返回null
     */
    public static TemplateNode fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        TemplateNode TemplateNode = new TemplateNode();
        // optString returns an empty string for an absent key, and isValid then rejects it for
        // these three fields.
        TemplateNode.setTemplateUrl(json.optString(NativeStringDecoder.decode(new byte[]{}, 225)));
        TemplateNode.setTemplateVersion(json.optString(NativeStringDecoder.decode(new byte[]{}, 15)));
        TemplateNode.setTemplateId(json.optString(NativeStringDecoder.decode(new byte[]{}, 157)));
        JSONArray array = json.optJSONArray(NativeStringDecoder.decode(new byte[]{}, 35));
        ArrayList<TemplateResource> resourceList = new ArrayList<>();
        // Each array entry becomes a resource; optString and optInt give an empty string and zero
        // for missing fields.
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                TemplateResource templateResource = new TemplateResource();
                templateResource.setName(item.optString(StringDecodeKt.decodeString(new byte[]{}, 83)));
                templateResource.setPath(item.optString(StringDecodeKt.decodeString(new byte[]{}, 109)));
                templateResource.setType(item.optInt(NativeStringDecoder.decode(new byte[]{}, 20)));
                resourceList.add(templateResource);
            }
        }
        TemplateNode.setResources(resourceList);
        try {
            // Children are parsed recursively inside their own try block. A failure keeps the
            // children already added and still lets the meta be read. Children that fromJson
            // rejects are left out.
            JSONObject childrenObject = json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 42));
            if (childrenObject != null) {
                Iterator<String> keys = childrenObject.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONObject childJson = childrenObject.optJSONObject(key);
                    TemplateNode child = fromJson(childJson);
                    if (child != null) {
                        TemplateNode.getChildren().put(key, child);
                    }
                }
            }
        } catch (Exception exc) {
            exc.getMessage();
        }
        // Meta is built only when the presence check passes and an object is found; otherwise meta
        // stays null.
        if (json.has(StringDecodeKt.decodeString(new byte[]{}, 17))) {
            JSONObject metaObject = json.optJSONObject(StringDecodeKt.decodeString(new byte[]{}, 178));
            if (metaObject != null) {
                TemplateMeta templateMeta = new TemplateMeta();
                templateMeta.setTitle(metaObject.optString(NativeStringDecoder.decode(new byte[]{}, 200)));
                templateMeta.setDescription(metaObject.optString(NativeStringDecoder.decode(new byte[]{}, 201)));
                JSONObject paramsObject = metaObject.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 79));
                if (paramsObject != null) {
                    Iterator<String> paramKeys = paramsObject.keys();
                    // Every params value is read with optString, so numbers and booleans become
                    // strings; the order follows the keys iterator.
                    ArrayList params = new ArrayList();
                    while (paramKeys.hasNext()) {
                        String key = paramKeys.next();
                        String value = paramsObject.optString(key);
                        params.add(new Pair(key, value));
                    }
                    templateMeta.setParams(params);
                }
                TemplateNode.setMeta(templateMeta);
            }
        }
        // The node is returned only if it is valid, and its children have already been parsed by
        // then. For example, a node with an id and a URL but an empty version returns null, and
        // its parent drops it.
        if (TemplateNode.isValid()) {
            return TemplateNode;
        }
        return null;
    }
}
