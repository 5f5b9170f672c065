/*
 * Holds the single current template in a static field and mirrors it to one JSON file in
 * TemplateCache's cache directory. loadFromDisk fills the field at startup, setCurrent replaces it
 * with valid templates only, save writes it back, and clear removes both the file and the field.
 * isNewer and matchesCurrent compare against it through CacheBase.
 */
package com.bytedance.sdk.component.adexpress.cache;

import com.bytedance.sdk.component.adexpress.model.TemplateNode;
import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

/**
 * 模板存储类
 * 只存储当前最新的一份模板，提供持久化和内存缓存功能
 */
public class TemplateStore {

    /**
     * 保存当前模板
     * 将当前模板保存到磁盘缓存文件中
     */
    public static void save() {
        CacheBase.writeTemplate(TemplateCache.obtainCacheDir(), getCurrent(), StringDecodeKt.decodeString(new byte[]{}, 169));
    }

    /**
     * 清空缓存
     * 删除磁盘缓存文件并将当前模板设置为null
     */
    public static void clear() {
        // The file is deleted while current still holds the node, because deleteTemplate is given
        // that node, and only then is the field nulled; in this class only clear sets it to null.
        CacheBase.deleteTemplate(TemplateCache.obtainCacheDir(), getCurrent(), NativeStringDecoder.decode(new byte[]{}, 2));
        current = null;
    }

    /**
     * 获取当前内存中的模板
     * @return 当前模板对象
     */
    public static synchronized TemplateNode getCurrent() {
        return current;
    }

  //当前模板
    private static TemplateNode current;

    /**
     * 从磁盘加载缓存
     * 从磁盘缓存文件中读取模板数据并反序列化到内存
     */
    public static void loadFromDisk() {
        InputStream fileInputStream = null;
        try {
            File cacheFile = TemplateCache.obtainCacheDir();
            File file = new File(cacheFile, StringDecodeKt.decodeString(new byte[]{}, 4));
            long length = file.length();
            // File.length returns 0 for a missing file, so an absent or empty file is skipped
            // before the other checks run.
            if (length <= 0) {
                return;
            }
            if (!file.exists()) {
                return;
            }
            if (!file.isFile()) {
                return;
            }
          
            // The whole file is read into one buffer sized by its length, then decoded as text and
            // parsed as JSON.
            byte[] bytes = new byte[(int) length];
            fileInputStream = new FileInputStream(file);
            fileInputStream.read(bytes);
            String content = new String(bytes, NativeStringDecoder.decode(new byte[]{}, 73));
            TemplateNode fromJson = TemplateNode.fromJson(new JSONObject(content));
            // fromJson returns null for an invalid template, and in that case current keeps its
            // value.
            if (fromJson != null) {
                current = fromJson;
            }
        } catch (Throwable th) {
            // Any read or parse error is logged and leaves current unchanged.
            LogUtils.e(StringDecodeKt.decodeString(new byte[]{}, 20), StringDecodeKt.decodeString(new byte[]{}, 78), th);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * 判断模板节点是否比当前模板更新
     * @param TemplateNode 要比较的模板节点
     * @return 如果比当前模板更新返回true，否则false
     */
    public static boolean isNewer(TemplateNode TemplateNode) {
        return CacheBase.hasNewerVersion(getCurrent(), TemplateNode);
    }

    /**
     * 设置当前模板
     * @param current 要设置为当前模板的节点，为null或无效时忽略
     */
    public static synchronized void setCurrent(TemplateNode current) {
        // Null or invalid templates are ignored, so setCurrent cannot clear the store.
        if (current == null || !current.isValid()) {
            return;
        }
        TemplateStore.current = current;
    }

    /**
     * 判断是否匹配当前模板
     * @param TemplateNode 要与当前模板匹配的字符串
     * @return 如果匹配当前模板返回true，否则false
     */
    public static boolean matchesCurrent(String TemplateNode) {
        return CacheBase.matches(getCurrent(), TemplateNode);
    }
}
