/*
 * Keeps a local cache of ad template content, keyed by a type-plus-id string together with a
 * version. prefetch checks the template, builds its key and hands the work to a background thread.
 * There, fetchAndCache either stores the template's inline data or downloads the content from its
 * URL. Every write then calls trimCache, which removes the entries with the oldest update times
 * once the count passes a limit. getCachedContent reads an entry by key and version and refreshes
 * its update time, so entries that are read often are kept by trimming; all storage goes through
 * the NativeExpressCache singleton.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.network.CacheResponse;
import com.bytedance.sdk.component.network.callback.LoadCallback;
import com.bytedance.sdk.component.http.BaseDownloader;
import com.bytedance.sdk.component.http.UrlRequest;
import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.GlobalConfig;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdTemplateInfo;
import com.bytedance.sdk.openadsdk.core.network.NetClientHolder;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressCacheManager {

   /**
    * Declared volatile so that the double-checked locking in getInstance hands other threads a
    * fully constructed instance.
    */
   private static volatile NativeExpressCacheManager instance;

   /**
    * Creates the shared manager lazily. The second null check inside the lock stops two threads
    * that both passed the first check from each building an instance.
    */
   public static NativeExpressCacheManager getInstance() {
      if (instance == null) {
         synchronized (NativeExpressCacheManager.class) {
            if (instance == null) {
               instance = new NativeExpressCacheManager();
            }
         }
      }
      return instance;
   }

   /**
    * A null template or an empty id returns without doing any work. Otherwise the cache key is the
    * type, then a fixed separator string, then the template id, and the URL, label and description
    * are read into the background job as url, version and data.
    */
   public void prefetch(AdTemplateInfo templateInfo, String tag, String type) {
      if (templateInfo == null) {
         return;
      }

      if (TextUtils.isEmpty(templateInfo.getId())) {
         LogUtils.logMessage(NativeStringDecoder.decodeString(new byte[]{}, 246), StringDecodeKt.decodeString(new byte[]{}, 209));
         return;
      }

      String key = CommonUtils.newBuilderFrom(type).append(StringDecodeKt.decodeString(new byte[]{}, 17)).append(templateInfo.getId()).toString();
      final String url = templateInfo.getUrl();
      final String version = templateInfo.getLabel();
      final String data = templateInfo.getDescription();
      String resolvedTag = tag;
      // When no tag is given and the type equals one particular value, the default id from the
      // global settings is used as the tag.
      if (TextUtils.isEmpty(tag) && type.equals(NativeStringDecoder.decodeString(new byte[]{}, 231))) {
         resolvedTag = GlobalConfig.getSettings().getDefaultId();
      }

      final String finalTag = resolvedTag;
      // The fetch or save runs on the thread pool, so prefetch returns without waiting on the
      // cache store or the network.
      ThreadPool.execute(new NamedRunnable(NativeStringDecoder.decodeString(new byte[]{}, 231)) {
         @Override
         public void run() {
            NativeExpressCacheManager.this.fetchAndCache(key, url, version, data, finalTag);
         }
      }, 10);
   }

   /**
    * There are three cases. If an entry already exists for this key and version, it is rewritten
    * only when both data and version are non-empty, which refreshes its content and update time.
    * If there is no entry and no inline data, the content is downloaded. Otherwise the inline data
    * is saved directly. findEntry returns null for an empty version, so that case goes to
    * downloadAndCache, which then makes no request.
    */
   private void fetchAndCache(final String key, final String url, final String version, final String data, final String tag) {
      AdCacheEntry existing = this.findEntry(key, version);
      if (existing != null) {
         if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(version)) {
            this.saveEntry(url, version, tag, data, key);
         }
      } else if (TextUtils.isEmpty(data)) {
         // No inline data: download the template content
         this.downloadAndCache(url, key, version, tag, (CacheCallback)null);
      } else {
         this.saveEntry(url, version, tag, data, key);
      }

   }

   /**
    * The entry is stamped with the current time, because trimCache chooses which entries to remove
    * by this update time.
    */
   private void saveEntry(String url, String version, String tag, String data, String key) {
      AdCacheEntry entry = new AdCacheEntry();
      entry.setUrl(url).setTag(tag).setContent(data).setVersion(version).setKey(key).setUpdateTime(System.currentTimeMillis());
      NativeExpressCache.getInstance().save(entry, false);
      this.trimCache();
   }

   // Removes the oldest entries once the cache holds more than its limit
   private void trimCache() {
      // A limit of zero or less from the settings falls back to 100.
      int limit = SdkContext.getSettings().getTemplateCacheLimit();
      if (limit <= 0) {
         limit = 100;
      }

      List<AdCacheEntry> entries = NativeExpressCache.getInstance().queryAll();
      if (entries != null && !entries.isEmpty() && limit < entries.size()) {
         // Trims down to three quarters of the limit. For example, with limit 100 and 130 entries,
         // 130 - 75 = 55 entries are removed and 75 remain.
         int removeCount = (int)((float)entries.size() - (float)limit * 0.75F);
         if (removeCount <= 0) {
            return;
         }

         // The TreeMap keyed by update time iterates in ascending order, so the loop below reaches
         // the oldest entries first.
         TreeMap<Long, AdCacheEntry> byTime = new TreeMap<>();

         for (AdCacheEntry entry : entries) {
            byTime.put(entry.getUpdateTime(), entry);
         }

         // Collects the keys of the first removeCount entries in time order, then deletes them
         // together in one removeEntries call.
         HashSet<String> keys = new HashSet<>();
         int removed = 0;

         for (Map.Entry<Long, AdCacheEntry> mapEntry : byTime.entrySet()) {
            if (mapEntry != null && removed < removeCount) {
               ++removed;
               AdCacheEntry value = mapEntry.getValue();
               if (value != null) {
                  keys.add(value.getKey());
               }
            }
         }

         this.removeEntries(keys);
      } else if (entries != null) {
         entries.size();
      }

   }

   /**
    * Does nothing unless url, key and version are all non-empty. The request is asynchronous, and
    * only a successful response with a non-empty body is stored, stamped with the current time and
    * followed by a trim. Null, failed or empty responses leave the cache unchanged.
    */
   private void downloadAndCache(final String url, final String key, final String version, final String tag, final CacheCallback callback) {
      if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(version)) {
         UrlRequest request = NetClientHolder.getInstance().getClient().createDownloader();
         request.setUrl(url);
         request.enqueue(new LoadCallback() {
            @Override
            public void onResponse(BaseDownloader call, CacheResponse response) {
               if (response == null) {
                  return;
               }
               if (response.isSuccess()) {
                  String body = response.getBody();
                  if (TextUtils.isEmpty(body)) {
                     return;
                  }

                  AdCacheEntry entry = (new AdCacheEntry()).setKey(key).setVersion(version).setUrl(url).setTag(tag).setContent(body).setUpdateTime(System.currentTimeMillis());
                  NativeExpressCache.getInstance().save(entry, false);
                  NativeExpressCacheManager.this.trimCache();
                  if (callback != null) {
                     try {
                        new JSONObject(body);
                     } catch (JSONException e) {
                     }
                  }
               }

            }

            @Override
            public void onFailure(BaseDownloader call, IOException e) {
               if (callback != null) {
                  e.getMessage();
               }

            }
         });
      }
   }

   /**
    * Returns null, not an empty set, for an empty key.
    */
   public Set<AdCacheEntry> getEntries(String key) {
      return TextUtils.isEmpty(key) ? null : NativeExpressCache.getInstance().queryByKey(key);
   }

   /**
    * Any Throwable from the store is caught, so a failed delete does not propagate into trimCache
    * or into callers.
    */
   public void removeEntries(Set<String> keys) {
      try {
         NativeExpressCache.getInstance().deleteAll(keys);
      } catch (Throwable e) {
         e.getMessage();
      }

   }

   /**
    * Builds the lookup key from type and urlHash through CommonUtils. On a hit, the entry's update
    * time is refreshed before its content is returned. A miss, or an empty key or version, returns
    * null.
    */
   public String getCachedContent(String type, String urlHash, String version) {
      StringBuilder builder = CommonUtils.newBuilderFrom(type);
      AdCacheEntry entry = this.findEntry(CommonUtils.appendDecodedStringResult(new byte[]{-43}, 29, builder, urlHash), version);
      if (entry == null) {
         return null;
      } else {
         this.updateEntry(entry);
         return entry.getContent();
      }
   }

   /**
    * Returns null without querying the store when either key or version is empty.
    */
   private AdCacheEntry findEntry(String key, String version) {
      return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(version) ? NativeExpressCache.getInstance().getAd(key, version) : null;
   }

   /**
    * The timestamp is set on the calling thread, so the returned object reflects the read at once.
    * Persisting it to the store runs later on the pool.
    */
   private void updateEntry(final AdCacheEntry entry) {
      entry.setUpdateTime(System.currentTimeMillis());
      ThreadPool.execute(new NamedRunnable(StringDecodeKt.decodeString(new byte[]{}, 92)) {
         @Override
         public void run() {
            NativeExpressCache.getInstance().save(entry, true);
         }
      }, 10);
   }

   /**
    * Has no methods, and downloadAndCache only checks whether one was passed.
    */
   public interface CacheCallback {
   }
}
