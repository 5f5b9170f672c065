/*
 * Stores a string-keyed map in a java.util.Properties file, tagging each key with a type prefix
 * and passing keys and values through a Codec. save turns each value into a string, prepends a
 * prefix chosen by its runtime type, encodes with the constructor's codec and adds a codec-id
 * property. load reads that id, switches its working codec through CodecProvider, decodes each
 * entry, and splits the prefix back off to rebuild Integer, Long, Float, Boolean and Set values. A
 * failed load deletes the file and returns null.
 */
package com.bytedance.sdk.component.cache;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.service.codec.Codec;
import com.bytedance.sdk.component.service.CodecProvider;
import com.bytedance.sdk.component.monitor.MonitorService;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.CacheFileHandler;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Properties 实现的文件缓存
 */
public class PropertiesCache implements CacheStore, CacheFileHandler {

    /**
     * Working codec used by load. switchCodec may replace it or set it to null, so after a load it
     * can differ from defaultCodec.
     */
    private Codec codec;
    /**
     * Codec given to the constructor. save always encodes with this one and records its id, never
     * the switched working codec.
     */
    private final Codec defaultCodec;

    private final boolean encryptKeys;

    public PropertiesCache(Codec codec, boolean encryptKeys) {
        this.codec = codec;
        this.defaultCodec = codec;
        this.encryptKeys = encryptKeys;
    }

    /**
     * Splits a stored key into a type prefix and the plain key. split takes a regex, and any
     * pieces after the second are dropped. A key without the marker, or one whose split gives
     * fewer than two pieces, gets a default prefix and keeps the whole key.
     */
    private Pair<String, String> getType(String key) {
        if (key.contains(NativeStringDecoder.decode(new byte[]{}, 205))) {
            String[] split = key.split(NativeStringDecoder.decode(new byte[]{}, 220));
            if (split.length >= 2) {
                return new Pair<>(split[0], split[1]);
            }
        }
        return new Pair<>(StringDecodeKt.decode(new byte[]{}, 180), key);
    }

    /**
     * Resolves a codec id string to a Codec. A null, empty or non-numeric id counts as 0, which
     * clears the codec so values are read undecoded. A nonzero id that differs from the current
     * codec's id is looked up through CodecProvider, and the current codec stays if no provider or
     * codec is found.
     */
    private void switchCodec(String codecId) {
        int id = 0;
        if (!TextUtils.isEmpty(codecId)) {
            try {
                id = Integer.parseInt(codecId);
            } catch (Throwable ignore) {
            }
        }
        if (id == 0) {
            codec = null;
        } else if (codec == null || codec.getId() != id) {
            CodecProvider provider = AutoService.get(CodecProvider.class);
            if (provider != null) {
                Codec codec = provider.getCodec(id);
                if (codec != null) {
                    this.codec = codec;
                }
            }
        }
    }

    /**
     * Returns null when the file is missing, unreadable or fails to parse; otherwise returns a
     * ConcurrentHashMap of typed values.
     */
    @Override
    public Map<String, Object> load(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        if (!file.canRead()) {
            LogUtils.e(StringDecodeKt.decode(new byte[]{}, 134), NativeStringDecoder.decode(new byte[]{}, 119) + file);
            return null;
        }
        Properties properties = new Properties();
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            properties.load(fileReader);
            // The codec id is applied before the loop so that every entry is decoded with the
            // codec it selects.
            Object id = properties.get(StringDecodeKt.decode(new byte[]{}, 175));
            if (id != null) {
                switchCodec(String.valueOf(id));
            }
            Enumeration<?> enumeration = properties.propertyNames();
            Map<String, Object> map = new ConcurrentHashMap<>(properties.size());
            while (enumeration.hasMoreElements()) {
                String key = (String) enumeration.nextElement();
                String value = properties.getProperty(key);
                // Keys beginning with a decoded marker are skipped rather than treated as entries.
                if (key == null || key.startsWith(NativeStringDecoder.decode(new byte[]{}, 75))) {
                    continue;
                }
                // 解码
                if (encryptKeys) {
                    key = codec.decode(key);
                }
                if (codec != null) {
                    value = codec.decode(value);
                }
                // The prefix is split off only after decoding, because save prepends it before
                // encoding the key.
                Pair<String, String> typePair = getType(key);
                String prefix = typePair.first;
                key = typePair.second;
                // 按类型前缀还原值，未知类型按字符串保存
                if (prefix.equals(NativeStringDecoder.decode(new byte[]{}, 216))) {
                    map.put(key, Integer.parseInt(value));
                } else if (prefix.equals(StringDecodeKt.decode(new byte[]{}, 80))) {
                    map.put(key, Long.parseLong(value));
                } else if (prefix.equals(StringDecodeKt.decode(new byte[]{}, 244))) {
                    map.put(key, Float.parseFloat(value));
                } else if (prefix.equals(NativeStringDecoder.decode(new byte[]{}, 54))) {
                    map.put(key, Boolean.parseBoolean(value));
                } else if (prefix.equals(NativeStringDecoder.decode(new byte[]{}, 200))) {
                    JSONArray jsonArray = new JSONArray(value);
                    // Capacity is the element count over the default load factor; for example, 3
                    // elements give (int)(3 / 0.75) = 4, so the set never resizes while filling.
                    Set<String> hashSet = new HashSet<>((int) (jsonArray.length() / 0.75));
                    for (int j = 0; j < jsonArray.length(); j++) {
                        hashSet.add(jsonArray.optString(j));
                    }
                    map.put(key, hashSet);
                } else {
                    // A prefix matching none of the five checks leaves the value as the decoded
                    // String.
                    map.put(key, value);
                }
            }
            return map;
        } catch (Throwable e) {
            // 删除文件
            boolean delete = file.delete();
            MonitorService monitor = AutoService.get(MonitorService.class);
            if (monitor != null) {
                JSONObject object = new JSONObject();
                try {
                    object.put(NativeStringDecoder.decode(new byte[]{}, 23), file.getAbsolutePath());
                    object.put(StringDecodeKt.decode(new byte[]{}, 119), delete);
                    object.put(StringDecodeKt.decode(new byte[]{}, 79), StringDecodeKt.decode(new byte[]{}, 154));
                    object.put(StringDecodeKt.decode(new byte[]{}, 252), NativeStringDecoder.decode(new byte[]{}, 35));
                } catch (JSONException ignore) {
                }
                // The report is sent only when a MonitorService is registered, and it carries the
                // path and whether the delete succeeded.
                monitor.report(NativeStringDecoder.decode(new byte[]{}, 226), object, e);
            }
            LogUtils.e(NativeStringDecoder.decode(new byte[]{}, 42), NativeStringDecoder.decode(new byte[]{}, 22) + delete
                    + NativeStringDecoder.decode(new byte[]{}, 204) + file.getAbsolutePath(), e);
        } finally {
            try {
                // Runs on both success and failure, and close errors are ignored.
                if (fileReader != null) {
                    fileReader.close();
                }
            } catch (Throwable ignore) {
            }
        }
        // Reached only through the catch block, since a successful parse returns inside the try.
        return null;
    }

    @Override
    public void save(Map<String, Object> map, File file) throws IOException {
        if (file == null) {
            return;
        }
        // A null map is written as an empty one, so the file still gets the codec-id property.
        if (map == null) {
            map = new HashMap<>();
        }
        // 创建文件
        file.getParentFile().mkdirs();
        try {
            // A failure here is ignored; the FileWriter below throws if the file cannot be opened.
            file.createNewFile();
        } catch (IOException ignore) {
        }
        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null) {
                continue;
            }
            String prefix;
            // 数据类型
            if (entry.getValue() instanceof Set) {
                prefix = NativeStringDecoder.decode(new byte[]{}, 140);
                Set<String> set = (Set<String>) entry.getValue();
                JSONArray jsonArray = new JSONArray();
                for (String s : set) {
                    jsonArray.put(s);
                }
                value = jsonArray.toString();
            } else if (entry.getValue() instanceof Boolean) {
                prefix = NativeStringDecoder.decode(new byte[]{}, 98);
            } else if (entry.getValue() instanceof Integer) {
                prefix = StringDecodeKt.decode(new byte[]{}, 83);
            } else if (entry.getValue() instanceof Long) {
                prefix = StringDecodeKt.decode(new byte[]{}, 160);
            } else if (entry.getValue() instanceof Float) {
                prefix = StringDecodeKt.decode(new byte[]{}, 132);
            } else if (entry.getValue() instanceof Double) {
                prefix = StringDecodeKt.decode(new byte[]{}, 241);
            } else {
                // Any other type, including a null value, gets a fallback prefix, and
                // String.valueOf below turns a null into the text "null".
                prefix = NativeStringDecoder.decode(new byte[]{}, 144);
            }
            key = prefix + key;
            // 值
            value = String.valueOf(value);
            // 编码
            if (encryptKeys) {
                // Keys are encoded only after the prefix is attached, so the prefix is hidden
                // inside the encoded key.
                key = defaultCodec.encode(key);
            }
            if (defaultCodec != null) {
                value = defaultCodec.encode(String.valueOf(value));
            }
            // A Properties object allows only one value per key, so two map keys that encode to
            // the same string leave just the later one.
            properties.put(key, value);
        }
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            // 编码器
            String codecId = defaultCodec != null ? String.valueOf(defaultCodec.getId()) : NativeStringDecoder.decode(new byte[]{}, 3);
            properties.put(StringDecodeKt.decode(new byte[]{}, 18), codecId);
            // A null comment means Properties.store writes only its timestamp comment line before
            // the entries.
            properties.store(fileWriter, null);
            fileWriter.flush();
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception ignore) {
            }
        }
    }
}
