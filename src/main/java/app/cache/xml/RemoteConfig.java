package app.cache.xml;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.natives.codec.strings.NativeStringDecoder;

import app.assets.config.AppLog2;
import app.assets.config.JsonUtils;
import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Element;

public class RemoteConfig {
    private static int timeoutMs = 0;
    private static String configUrl = "";

    private static int pollInterval = 0;
    private static int maxAge = 0;
    private static int retryCount = 0;
    private final GroupList groups = new GroupList();
    private final RuleList rules = new RuleList();
    private final BucketList experiments = new BucketList();
    private boolean enabled = false;
    private String version = StringDecodeKt.decode(new byte[]{}, 195);
    private String region = "";
    private String url;
    private static String rawJson = "";
    private static int sampleCount = 0;
    private static int limit = 0;
    private static int batchSize = 0;
    private static int threshold = 0;
    private String source;

    public String getRegion() {
        return region;
    }

    /**
     * Prefers the bundled asset config when it is enabled, otherwise falls back to the
     * config stored in the app's files directory.
     */
    public static RemoteConfig load(@NonNull Context context) {
        RemoteConfig config = RemoteConfig.fromJson(RemoteConfig.readAssetConfig(context));
        if (config == null || !config.enabled) {
            RemoteConfig remote = RemoteConfig.fromJson(RemoteConfig.readXmlConfig(context));
            if (remote != null) {
                return remote;
            }
        }
        return config;
    }

    public BucketList getExperiments() {
        return experiments;
    }

    public static int getMaxAge() {
        if (!TextUtils.isEmpty(RemoteConfig.rawJson)) {
            try {
                maxAge = new JSONObject(RemoteConfig.rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 108));
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 139),
                        StringDecodeKt.decode(new byte[]{}, 138) + maxAge);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return maxAge;
    }

    public static int getThreshold() {
        if (!TextUtils.isEmpty(RemoteConfig.rawJson)) {
            try {
                threshold = new JSONObject(RemoteConfig.rawJson).optInt(NativeStringDecoder.decode(new byte[]{}, 232));
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 181), NativeStringDecoder.decode(new byte[]{}, 213) + threshold);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return threshold;
    }

    public static int getSampleCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                sampleCount = new JSONObject(rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 199));
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 131), NativeStringDecoder.decode(new byte[]{}, 159) + sampleCount);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return sampleCount;
    }

    private boolean parseExperiments(JSONArray array) {
        this.experiments.clear();
        for (int i = 0; i < array.length(); ++i) {
            try {
                Bucket experiment = new Bucket();
                if (experiment.parseJson(array.getJSONObject(i))) {
                    this.experiments.add(experiment);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        return array.length() > 0;
    }

    public static int getBatchSize() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                batchSize = new JSONObject(rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 232));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 233), NativeStringDecoder.decode(new byte[]{}, 102) + batchSize);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return batchSize;
    }

    public static int getPollInterval() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                pollInterval = new JSONObject(rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 192));
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 23), NativeStringDecoder.decode(new byte[]{}, 197) + pollInterval);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return pollInterval;
    }

    public static int getSampleRate() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                timeoutMs = new JSONObject(rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 141));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 10), NativeStringDecoder.decode(new byte[]{}, 130) + maxAge);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return timeoutMs;
    }

    public static int getLimit() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                limit = new JSONObject(rawJson).optInt(NativeStringDecoder.decode(new byte[]{}, 157));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 60), StringDecodeKt.decode(new byte[]{}, 254) + limit);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return limit;
    }

    private boolean parseRules(JSONArray array) {
        this.rules.clear();
        for (int i = 0; i < array.length(); ++i) {
            try {
                Rule rule = new Rule();
                if (rule.parseJson(array.getJSONObject(i))) {
                    this.rules.add(rule);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        return array.length() > 0;
    }

    public static String getConfigUrl() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                configUrl = new JSONObject(rawJson).optString(StringDecodeKt.decode(new byte[]{}, 162));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 145), NativeStringDecoder.decode(new byte[]{}, 214) + configUrl);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return configUrl;
    }

    private boolean parseGroups(JSONArray array) {
        this.groups.clear();
        for (int i = 0; i < array.length(); ++i) {
            try {
                Group2 group = new Group2();
                if (group.parseJson(array.getJSONObject(i))) {
                    this.groups.add(group);
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
        return array.length() > 0;
    }

    public RuleList getRules() {
        return rules;
    }

    public static RemoteConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        RemoteConfig config = new RemoteConfig();
        if (config.parse3(json)) {
            config.source = json;
            return config;
        }
        return null;
    }

    public GroupList getGroups() {
        return groups;
    }

    public static int getPriority() {
        int priority = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                priority = new JSONObject(rawJson).optInt(NativeStringDecoder.decode(new byte[]{}, 127));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 250), StringDecodeKt.decode(new byte[]{}, 120) + priority);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return priority;
    }

    public ArrayList<Entry> filterEntriesByType(String name, String category) {
        ArrayList<Entry> allCandidates = collectEntries(name);
        ArrayList<Entry> filtered = new ArrayList<>();
        for (int i = 0; i < allCandidates.size(); ++i) {
            if (allCandidates.get(i) == null || !Entry.getGroupOf(allCandidates.get(i)).equalsIgnoreCase(category)) continue;
            filtered.add(allCandidates.get(i));
        }
        return filtered;
    }

    public String getSource() {
        return this.source;
    }

    public String getUrl() {
        return url;
    }

    public static int getDelay() {
        int delay = 0;
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                delay = new JSONObject(rawJson).optInt(StringDecodeKt.decode(new byte[]{}, 99));
                AppLog2.debugTraced(StringDecodeKt.decode(new byte[]{}, 206), StringDecodeKt.decode(new byte[]{}, 49) + delay);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return delay;
    }

    public static int getRetryCount() {
        if (!TextUtils.isEmpty(rawJson)) {
            try {
                retryCount = new JSONObject(rawJson).optInt(NativeStringDecoder.decode(new byte[]{}, 21));
                AppLog2.debugTraced(NativeStringDecoder.decode(new byte[]{}, 86), NativeStringDecoder.decode(new byte[]{}, 71) + retryCount);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return retryCount;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Parses groups, rules and experiments plus the optional flags; succeeds only when
     * all three lists were present and non-empty.
     */
    private boolean parse3(String json) {
        boolean groupSuccess = false;
        boolean ruleSuccess = false;
        boolean experimentSuccess = false;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has(StringDecodeKt.decode(new byte[]{}, 132))) {
                groupSuccess = this.parseGroups(obj.getJSONArray(StringDecodeKt.decode(new byte[]{}, 169)));
            }
            if (obj.has(NativeStringDecoder.decode(new byte[]{}, 24))) {
                ruleSuccess = this.parseRules(obj.getJSONArray(StringDecodeKt.decode(new byte[]{}, 252)));
            }
            if (obj.has(NativeStringDecoder.decode(new byte[]{}, 164))) {
                experimentSuccess = this.parseExperiments(obj.getJSONArray(StringDecodeKt.decode(new byte[]{}, 160)));
            }
            if (obj.has(StringDecodeKt.decode(new byte[]{}, 19))) {
                this.enabled = obj.getInt(NativeStringDecoder.decode(new byte[]{}, 128)) == 1;
            }
            if (obj.has(NativeStringDecoder.decode(new byte[]{}, 85))) {
                this.version = obj.getString(NativeStringDecoder.decode(new byte[]{}, 121));
            }
            if (obj.has(StringDecodeKt.decode(new byte[]{}, 104))) {
                this.region = obj.getString(StringDecodeKt.decode(new byte[]{}, 245));
            }
            if (obj.has(StringDecodeKt.decode(new byte[]{}, 68))) {
                this.url = obj.getString(NativeStringDecoder.decode(new byte[]{}, 68));
            }
            if (obj.has(NativeStringDecoder.decode(new byte[]{}, 226))) {
                String rawJson = obj.getString(StringDecodeKt.decode(new byte[]{}, 91));
                if (!TextUtils.isEmpty(rawJson)) {
                    RemoteConfig.rawJson = new JSONObject(rawJson).optString(NativeStringDecoder.decode(new byte[]{}, 101));
                }
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        return groupSuccess && ruleSuccess && experimentSuccess;
    }

    public String getRawJson() {
        return rawJson;
    }

    public Entry findEntry(String group, String name) {
        if (this.groups.size() <= 0 || TextUtils.isEmpty(group) || TextUtils.isEmpty(name)) {
            return null;
        }
        for (int i = 0; i < this.groups.size(); ++i) {
            if (this.groups.get(i) == null || !Group2.getNameOf(this.groups.get(i)).toLowerCase().equals(group.toLowerCase())) continue;
            return this.groups.get(i).findEntryByName(name);
        }
        return null;
    }

    public ArrayList<Entry> filterEntriesByTypeAndName(String name, String category, String type) {
        ArrayList<Entry> allCandidates = collectEntries(name);
        ArrayList<Entry> filtered = new ArrayList<>();
        for (int i = 0; i < allCandidates.size(); ++i) {
            if (allCandidates.get(i) == null || !Entry.getGroupOf(allCandidates.get(i)).equalsIgnoreCase(category) || !Entry.getTypeOf(allCandidates.get(i)).equalsIgnoreCase(type)) continue;
            filtered.add(allCandidates.get(i));
        }
        return filtered;
    }

    public ArrayList<Entry> getEntriesByGroup(String name, String category) {
        if (this.groups.size() > 0) {
            for (int i = 0; i < this.groups.size(); ++i) {
                if (this.groups.get(i) == null || !Group2.getNameOf(this.groups.get(i)).equals(name)) continue;
                return this.groups.get(i).getEntriesByType(category);
            }
        }
        return null;
    }

    /**
     * Picks an entry for the named rule: the rule's weight is a percentage chance, and
     * the bucket value is chosen by the bucket's weights when the rule key asks for it.
     */
    public Entry pickEntry(String name) {
        Rule rule = this.rules.findRule(name);
        if (rule == null) {
            return null;
        }
        if ((double)Rule.getWeightOf(rule) >= Math.random() * 100.0) {
            Bucket experiment = this.experiments.findExperiment(Rule.getKeyOf(rule));
            if (experiment == null) {
                return null;
            }
            int selectedExperimentIndex = 0;
            if (Rule.getKeyOf(rule).contains(StringDecodeKt.decode(new byte[]{}, 165)) && Bucket.getWeightsOf(experiment).size() > 0) {
                int i;
                int totalWeight = 0;
                for (int i2 = 0; i2 < Bucket.getWeightsOf(experiment).size(); ++i2) {
                    totalWeight += ((Integer) Bucket.getWeightsOf(experiment).get(i2)).intValue();
                }
                double sum = Math.random() * (double)totalWeight;
                int partialSum = 0;
                for (i = 0; i < Bucket.getWeightsOf(experiment).size(); ++i) {
                    int reached = partialSum += ((Integer) Bucket.getWeightsOf(experiment).get(i)).intValue();
                    if ((double)reached < sum) continue;
                    selectedExperimentIndex = i;
                    break;
                }
            }
            if (Bucket.getValuesOf(experiment).size() > selectedExperimentIndex) {
                String name2 = (String) Bucket.getValuesOf(experiment).get(selectedExperimentIndex);
                for (int i = 0; i < this.groups.size(); ++i) {
                    if (this.groups.get(i) == null) continue;
                    return this.groups.get(i).findEntryByType(name2);
                }
            }
        }
        return null;
    }

    public ArrayList<Entry> collectEntries(String name) {
        ArrayList<Entry> entries = new ArrayList<>();
        Rule rule = this.rules.findRule(name);
        if (rule == null) {
            return entries;
        }
        Bucket experiment = this.experiments.findExperiment(Rule.getKeyOf(rule));
        if (experiment == null) {
            return entries;
        }
        for (int i = 0; i < Bucket.getValuesOf(experiment).size(); ++i) {
            if (this.groups.size() > 0 && this.groups.get(0) != null) {
                entries.add(this.groups.get(0).findEntryByType((String) Bucket.getValuesOf(experiment).get(i)));
            }
        }
        return entries;
    }

    private static String readAssetConfig(@NonNull Context context) {
        String fileName = StringDecodeKt.decode(new byte[]{}, 166);
        try {
            String[] assetNames = context.getAssets().list("");
            boolean found = false;
            if (assetNames != null) {
                for (String assetName : assetNames) {
                    if (assetName.equals(fileName)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                InputStream stream = context.getAssets().open(fileName);
                byte[] buffer = new byte[stream.available()];
                stream.read(buffer);
                stream.close();
                return new String(buffer, StandardCharsets.UTF_8);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return null;
    }

    private static String readXmlConfig(@NonNull Context context) {
        StringBuilder builder = new StringBuilder().append(context.getFilesDir().getAbsolutePath())
                .append(File.separator);
        String path = CommonUtils.buildWithDecoded(new byte[]{}, 196, builder);
        File file = new File(path);
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Refuse DTDs and entity expansion; not every parser supports the feature flag.
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
        }
        factory.setExpandEntityReferences(false);
        try (FileInputStream stream = new FileInputStream(file)) {
            Element element = (Element) factory.newDocumentBuilder().parse(stream).getDocumentElement()
                    .getElementsByTagName(NativeStringDecoder.decode(new byte[]{}, 141))
                    .item(0);
            if (element != null) {
                return element.getTextContent();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public class RuleList
    extends ArrayList<Rule> {
        public Rule findRule(String name) {
            for (int i = 0; i < this.size(); ++i) {
                Rule rule = this.get(i);
                if (!Rule.getName(rule).equalsIgnoreCase(name)) continue;
                return rule;
            }
            return null;
        }
    }

    public static class GroupList
    extends ArrayList<Group2> {
        public Group2 findGroup(String name) {
            for (int i = 0; i < this.size(); ++i) {
                Group2 group = this.get(i);
                if (!Group2.getNameOf(group).equalsIgnoreCase(name)) continue;
                return group;
            }
            return null;
        }
    }

    public static class BucketList
    extends ArrayList<Bucket> {
        public Bucket findExperiment(String name) {
            for (int i = 0; i < this.size(); ++i) {
                Bucket experiment = this.get(i);
                if (!Bucket.getExperimentNameOf(experiment).equalsIgnoreCase(name)) continue;
                return experiment;
            }
            return null;
        }
    }

    public static class Bucket {
        private final ArrayList<Integer> weights = new ArrayList<>();
        private final ArrayList<String> values = new ArrayList<>();
        private String experimentName;

        public ArrayList<String> getValues() {
            return values;
        }

        public ArrayList<Integer> getWeights() {
            return weights;
        }

        public String getName() {
            return experimentName;
        }

        public static ArrayList getValuesOf(Bucket experiment) {
            return experiment.values;
        }

        public static String getExperimentNameOf(Bucket experiment) {
            return experiment.experimentName;
        }

        public static ArrayList getWeightsOf(Bucket experiment) {
            return experiment.weights;
        }

        public boolean parseJson(JSONObject obj) {
            this.experimentName = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 125), "");
            try {
                JSONArray valuesArray = obj.getJSONArray(StringDecodeKt.decode(new byte[]{99, 120, 112, 56, 65, 103, 61, 61, 10}, 248));
                JSONArray weightsArray;
                for (int i = 0; i < valuesArray.length(); ++i) {
                    this.values.add(valuesArray.getString(i));
                }
                if (obj.has(NativeStringDecoder.decode(new byte[]{}, 150))) {
                    weightsArray = obj.getJSONArray(NativeStringDecoder.decode(new byte[]{}, 153));
                    for (int i = 0; i < weightsArray.length(); ++i) {
                        this.weights.add(weightsArray.getInt(i));
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            return true;
        }
    }

    public static class Group2 {
        private final ArrayList<Entry> entries = new ArrayList<>();
        private String name;
        private String groupType;
        private String key;

        public static String getNameOf(Group2 group) {
            return group.name;
        }

        public String getName() {
            return name;
        }

        public ArrayList<Entry> getEntries() {
            return entries;
        }

        public boolean parseJson(JSONObject obj) {
            this.name = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 154), "");
            this.key = JsonUtils.getStringOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 188), "");
            this.groupType = JsonUtils.getStringOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 205), "");
            if (obj.has(NativeStringDecoder.decode(new byte[]{}, 112))) {
                try {
                    this.parseEntries(obj.getJSONArray(StringDecodeKt.decode(new byte[]{}, 74)));
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                return true;
            }
            return false;
        }

        public void parseEntries(JSONArray array) {
            for (int i = 0; i < array.length(); ++i) {
                try {
                    Entry entry = new Entry();
                    Entry.setGroup(entry, this.name);
                    if (!entry.parseJson(array.getJSONObject(i))) continue;
                    this.entries.add(entry);
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
        }

        public ArrayList<Entry> getEntriesByType(String type) {
            ArrayList<Entry> result = new ArrayList<>();
            if (!TextUtils.isEmpty(type)) {
                for (int i = 0; i < this.entries.size(); ++i) {
                    Entry entry = this.entries.get(i);
                    if (!Entry.getTypeOf(entry).equalsIgnoreCase(type)) continue;
                    result.add(entry);
                }
            }
            return result;
        }

        public String getType3() {
            return this.groupType;
        }

        public Entry findEntryByType(String type) {
            if (this.entries.size() > 0) {
                for (int i = 0; i < this.entries.size(); ++i) {
                    Entry entry = this.entries.get(i);
                    if (!Entry.getCategoryOf(entry).equalsIgnoreCase(type)) continue;
                    return entry;
                }
            }
            return null;
        }

        public String getKey() {
            return this.key;
        }

        public Entry findEntryByName(String name) {
            if (this.entries.size() > 0) {
                for (int i = 0; i < this.entries.size(); ++i) {
                    Entry entry = this.entries.get(i);
                    if (!Entry.getNameOf(entry).equalsIgnoreCase(name)) continue;
                    return entry;
                }
            }
            return null;
        }

        public Entry findEntryByKey(String key) {
            for (int i = 0; i < this.entries.size(); ++i) {
                Entry entry = this.entries.get(i);
                if (!Entry.getTypeOf(entry).equalsIgnoreCase(key)) continue;
                return entry;
            }
            return null;
        }
    }

    public static class Entry {
        private String name;
        private String type;
        private int priority;
        private int limit;
        private String tag;
        private String category;
        private String value;
        private String group;

        public static String setGroup(Entry entry, String group) {
            entry.group = group;
            return group;
        }

        public static String getGroupOf(Entry entry) {
            return entry.group;
        }

        public static String getNameOf(Entry entry) {
            return entry.name;
        }

        public String getValue() {
            return value;
        }

        public static String getTypeOf(Entry entry) {
            return entry.type;
        }

        public static String getCategoryOf(Entry entry) {
            return entry.category;
        }

        public int getPriority() {
            return priority;
        }

        public String getType() {
            return type;
        }

        public String getGroup() {
            return group;
        }

        public boolean parseJson(JSONObject obj) {
            this.name = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 244), "");
            this.type = JsonUtils.getStringOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 203), "");
            this.value = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 81), "");
            this.category = JsonUtils.getStringOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 176), "");
            this.priority = JsonUtils.getIntOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 80), -1);
            this.limit = JsonUtils.getIntOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 78), -1);
            this.tag = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 222), "");
            return true;
        }

        public int getLimit() {
            return limit;
        }

        public String getTag() {
            return tag;
        }

        public String getCategory() {
            return category;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getName() {
            return name;
        }
    }

    public static class Rule {
        private final HashMap<String, String> params = new HashMap<>();
        private String name;
        private String type;
        private String key;
        private int weight;
        private String[] tags = null;
        private HashMap<String, String> extras = null;

        public static int getWeightOf(Rule rule) {
            return rule.weight;
        }

        public static String getName(Rule rule) {
            return rule.name;
        }

        public String getName() {
            return name;
        }

        public static String getKeyOf(Rule rule) {
            return rule.key;
        }

        public HashMap<String, String> getParams() {
            return this.extras;
        }

        public String getType() {
            return type;
        }

        public boolean parseJson(JSONObject obj) {
            String tagsString = "";
            this.name = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 209), "");
            this.type = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 213), "");
            this.key = JsonUtils.getStringOrDefault(obj, NativeStringDecoder.decode(new byte[]{}, 179), "");
            this.weight = JsonUtils.getIntOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 133), 100);
            String tagsValue = JsonUtils.getStringOrDefault(obj, StringDecodeKt.decode(new byte[]{}, 114), "");
            if (!TextUtils.isEmpty(tagsValue)) {
                this.tags = tagsValue.split(NativeStringDecoder.decode(new byte[]{}, 87));
            }
            this.params.put(StringDecodeKt.decode(new byte[]{}, 46), this.name);
            this.params.put(NativeStringDecoder.decode(new byte[]{}, 238), this.type);
            this.params.put(StringDecodeKt.decode(new byte[]{}, 43), this.key);
            this.params.put(NativeStringDecoder.decode(new byte[]{}, 180), CommonUtils.appendInt(new StringBuilder(), this.weight, ""));
            if (this.tags != null) {
                // Join the tags with a separator, then drop the trailing one.
                for (String tag : this.tags) {
                    StringBuilder builder = CommonUtils.builderOf(CommonUtils.concat(tagsString, tag));
                    tagsString = CommonUtils.finishWithDecoded(new byte[]{}, 246, builder);
                }
                String formattedTags = tagsString.substring(0, tagsString.length() - 1);
                this.params.put(StringDecodeKt.decode(new byte[]{}, 176), formattedTags);
            }
            if (obj.has(StringDecodeKt.decode(new byte[]{}, 223))) {
                try {
                    this.extras = new HashMap<>();
                    JSONObject paramsObj = obj.getJSONObject(StringDecodeKt.decode(new byte[]{}, 97));
                    JSONArray paramKeys = paramsObj.names();
                    if (paramKeys != null) {
                        for (int i = 0; i < paramKeys.length(); ++i) {
                            this.extras.put(paramKeys.getString(i), paramsObj.getString(paramKeys.getString(i)));
                            this.params.put(paramKeys.getString(i), paramsObj.getString(paramKeys.getString(i)));
                        }
                    }
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
            }
            return true;
        }

        public String getFirstTag() {
            if (this.tags != null && this.tags.length > 0) {
                return this.tags[0];
            }
            return this.key;
        }

        public int getWeight() {
            return this.weight;
        }

        public String getParam(String key) {
            if (this.params.containsKey(key)) {
                return this.params.get(key);
            }
            return "";
        }
    }
}
