/*
 * Parses a JSON configuration into a three-level tree of rules, material groups and materials, and
 * keeps a process-wide list of rules saved in an IntPrefStore. update takes fresh config: it first
 * asks ResourceCache to evict expired entries, then reads the enabled flag, and only while that
 * flag is set parses the rule array and hands it to ResourceCache.refresh with the caller's
 * ChangeListener. The stored list is separate: loadFromStorage fills it, and addItem and
 * removeItem change it and then rewrite the whole list as one JSON array string. Each model class
 * writes itself back out through toJson.
 */
package com.bytedance.sdk.openadsdk.core.config;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * 规则，包含规则 ID、名称及关联的多个物料组
     */
    public static class AdRule {
        /**
         * Filled only by the constructor; getResources returns this same list object, so a
         * caller's changes to it change the rule.
         */
        private final List<MaterialGroup> groups = new ArrayList<>();

        private final String ruleId;
        private final String ruleName;

        /**
         * Missing fields become empty strings through optString, and entries in the group array
         * that are not objects are skipped. A rule with no usable groups keeps an empty list, so
         * getFirstGroup returns null.
         */
        public AdRule(JSONObject obj) {
            this.ruleId = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 116));
            this.ruleName = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 21));

            JSONArray groupArr = obj.optJSONArray(StringDecodeKt.decodeString(new byte[]{}, 220));
            if (groupArr != null) {
                for (int i = 0; i < groupArr.length(); i++) {
                    JSONObject groupObj = groupArr.optJSONObject(i);
                    if (groupObj != null) {
                        groups.add(new MaterialGroup(groupObj));
                    }
                }
            }
        }

        /**
         * A JSONException is logged, and the partly filled object is still returned rather than
         * null.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 136), ruleId);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 13), ruleName);
                JSONArray groupArr = new JSONArray();
                for (MaterialGroup group : groups) {
                    groupArr.put(group.toJson());
                }
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 192), groupArr);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            return obj;
        }

        public List<MaterialGroup> getResources() {
            return this.groups;
        }

        /**
         * Returns null when the list is empty; buildKey relies on this check to fall back to the
         * bare rule ID.
         */
        public MaterialGroup getFirstGroup() {
            if (this.groups.isEmpty()) {
                return null;
            }
            return this.groups.get(0);
        }

        //由规则ID与首个物料组名称的哈希值组成的键，无物料组时为规则ID
        public String buildKey() {
            // Example: ruleId "r1" whose first group is named "g" gives "r1", then the separator
            // string, then HashUtils.hash("g"); a rule with no groups gives just "r1".
            String key = this.ruleId;
            return getFirstGroup() != null ? CommonUtils.newBuilderFrom(key)
                .append(StringDecodeKt.decodeString(new byte[]{}, 190)).append(HashUtils.hash(getFirstGroup().getGroupName()))
                .toString() : key;
        }

        public String getRuleName() {
            return ruleName;
        }

        public String getRuleId() {
            return ruleId;
        }
    }

    /**
     * 物料组，包含物料组 ID、名称及物料列表
     */
    public static class MaterialGroup {
        //物料列表
        private final List<Material> materials = new ArrayList<>();

        //物料组ID
        private final String groupId;
        //物料组名称
        private final String groupName;

        /**
         * Uses the same parsing rules as AdRule: absent strings become empty, and entries in the
         * material array that are not objects are dropped while the rest keep their order.
         */
        public MaterialGroup(JSONObject obj) {
            this.groupId = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 79));
            this.groupName = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 53));

            JSONArray matArr = obj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 233));
            if (matArr != null) {
                for (int i = 0; i < matArr.length(); i++) {
                    JSONObject matObj = matArr.optJSONObject(i);
                    if (matObj != null) {
                        materials.add(new Material(matObj));
                    }
                }
            }
        }

        public List<Material> getMaterials() {
            return this.materials;
        }

        /**
         * On a JSONException the error is logged, and the keys already put are returned.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 18), groupId);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 77), groupName);
                JSONArray matArr = new JSONArray();
                for (Material mat : materials) {
                    matArr.put(mat.toJson());
                }
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 170), matArr);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            return obj;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    /**
     * 物料，包含物料的基本信息
     */
    public static class Material {
        private final long materialId;
        private final String url;
        private final String checksum;
        private final String mimeType;

        private final String localPath;

        private final String name;


        public Material(JSONObject obj) {
            // A missing or non-numeric id falls back to 0L.
            this.materialId = obj.optLong(NativeStringDecoder.decodeString(new byte[]{}, 181), 0L);
            this.name = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 39));
            this.url = obj.optString(StringDecodeKt.decodeString(new byte[]{}, 30));
            this.mimeType = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 77));
            this.localPath = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 227));
            this.checksum = obj.optString(NativeStringDecoder.decodeString(new byte[]{}, 231));
        }

        /**
         * materialId is written as a number and the other five fields as strings. All six puts
         * share one try, so a failure stops the remaining puts.
         */
        public JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 147), materialId);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 104), name);
                obj.put(NativeStringDecoder.decodeString(new byte[]{}, 241), url);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 98), localPath);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 117), checksum);
                obj.put(StringDecodeKt.decodeString(new byte[]{}, 215), mimeType);
            } catch (JSONException e) {
                LogUtils.logException(e);
            }
            return obj;
        }

        public String getChecksum() {
            return checksum;
        }

        public String getLocalPath() {
            return localPath;
        }
    }

    /**
     * update passes this listener to ResourceCache.evictExpired and ResourceCache.refresh; nothing
     * in this class calls its methods itself.
     */
    public interface ChangeListener {
        void onRemoved(AdRule rule);

        void onCached(AdRule rule);
    }

    /**
     * CopyOnWriteArrayList lets callers of getItems iterate while addItem or removeItem change the
     * list, and each iteration sees a snapshot. update never writes to this list.
     */
    private static final List<AdRule> items = new CopyOnWriteArrayList<>();

    /**
     * update sets it from config and loadFromStorage sets it from prefs. syncItems returns early
     * while it is false.
     */
    public static boolean enabled = false;

    private static void syncItems(final JSONObject srcObj, final ChangeListener listener) {

        if (!enabled) {
            return;
        }

        // list0 is a final alias, so the anonymous runnable can capture the parsed rules.
        ArrayList<AdRule> list = new ArrayList<>();
        final ArrayList<AdRule> list0 = list;
        JSONArray arr = srcObj.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 32));
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.optJSONObject(i);
                if (obj != null) {
                    list.add(new AdRule(obj));
                }
            }
        }
        // Parsing stays on the caller's thread; only the refresh call is wrapped in a
        // NamedRunnable and passed to ThreadUtils.execute.
        ThreadUtils.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 30)) {
            @Override
            public void run() {
                ResourceCache.getInstance().refresh(list0, listener);
            }
        });
    }

    /**
     * 配置更新入口，用于同步配置数据。
     */
    public static void update(JSONObject srcObj, ChangeListener listener) {

        // A null config is ignored, and both enabled and the cache stay as they were.
        if (srcObj == null) {
            return;
        }
        // Eviction runs before the new flag is read, so it happens even when the new config turns
        // the feature off.
        ResourceCache.getInstance().evictExpired(listener);
        // The flag defaults to false when the key is absent. A config without it therefore turns
        // the feature off, and syncItems skips the rules.
        enabled = srcObj.optBoolean(StringDecodeKt.decodeString(new byte[]{}, 119), false);
        syncItems(srcObj, listener);
    }

    /**
     * Returns the shared list itself, not a copy.
     */
    public static List<AdRule> getItems() {
        return items;
    }

    /**
     * Reads the flag first, then parses the stored array and appends each rule to items without
     * clearing it first. Any exception, such as a malformed stored string, is swallowed, and the
     * flag and any rules added before the failure are kept.
     */
    public static void loadFromStorage(IntPrefStore srcObj) {

        try {
            enabled = srcObj.getBoolean(StringDecodeKt.decodeString(new byte[]{77, 103, 100, 97, 78, 70, 48, 65, 101, 114, 84, 76, 49, 89, 74, 111, 84, 51, 66, 103, 108, 72, 71, 97, 90, 50, 102, 66, 116, 105, 97, 74, 122, 65, 61, 61, 10}, 149), false);

            JSONArray itemArr = new JSONArray(srcObj.getString((NativeStringDecoder.decodeString(new byte[]{}, 248)), ""));
            for (int i = 0; i < itemArr.length(); i++) {
                JSONObject adObj = itemArr.optJSONObject(i);
                if (adObj != null) {
                    AdRule item = new AdRule(adObj);
                    items.add(item);
                }
            }

        } catch (Exception e) {
        }

    }

    /**
     * Saves only the current flag; addItem and removeItem write the rule list.
     */
    public static void saveEnabled(IntPrefStore srcObj) {
        srcObj.putBoolean(StringDecodeKt.decodeString(new byte[]{}, 127), enabled);
    }

    /**
     * Synchronized on the class, so concurrent add and remove calls cannot interleave their change
     * with the rewrite. AdRule does not override equals, so only the same instance is removed. The
     * remaining list is then serialised again in full.
     */
    synchronized public static void removeItem(IntPrefStore srcObj, AdRule adRule) {

        items.remove(adRule);
        JSONArray adArr = new JSONArray();
        for (AdRule adObj : items) {
            JSONObject adJson = adObj.toJson();
            adArr.put(adJson);
        }

        srcObj.putString((NativeStringDecoder.decodeString(new byte[]{}, 173)), adArr.toString());

    }

    /**
     * Duplicates are allowed, so adding the same rule twice stores it twice. The whole list is
     * rewritten after each add, so the cost grows with the list size.
     */
    synchronized public static void addItem(IntPrefStore srcObj, AdRule adRule) {

        items.add(adRule);
        JSONArray adArr = new JSONArray();
        for (AdRule adObj : items) {
            JSONObject adJson = adObj.toJson();
            adArr.put(adJson);
        }

        srcObj.putString((StringDecodeKt.decodeString(new byte[]{}, 188)), adArr.toString());

    }

}
