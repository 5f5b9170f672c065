/*
 * Keeps splash ads in a CacheModel keyed by slot id and serves them back. When the config level is
 * 3, it also tracks which slot/rit pairs have been requested, served or bound. requestInternal
 * stores an ad's data in the cache, possibly off the calling thread. renderSplash reads it back
 * for a slot, passing that slot's rit owner list, parses it into SplashAdData and reports through
 * the listener; it and bindAd schedule cache refreshes. Tracking lives in static maps shared by
 * every instance: reportEvent removes a pair at once or ties it to a holder object through a
 * phantom reference, and cleanReferences removes pairs whose holder was collected before each
 * render.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.threadpool.NamedRunnable;
import com.bytedance.sdk.component.threadpool.ThreadPool;
import com.bytedance.sdk.component.utils.HashUtils2;
import com.bytedance.sdk.openadsdk.api.model.slot.AdSlot2;
import com.bytedance.sdk.openadsdk.core.AdResponse;
import com.bytedance.sdk.openadsdk.core.cache2.CacheModel;
import com.bytedance.sdk.openadsdk.core.component.splash.loading.control.SplashLoadCallback;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashAdSlot;
import com.bytedance.sdk.openadsdk.core.component.splash.base.model.SplashResult;
import com.bytedance.sdk.openadsdk.core.config.AdBatch;
import com.bytedance.sdk.openadsdk.core.config.AdModel2;
import com.bytedance.sdk.openadsdk.core.config.AdRequest;
import com.bytedance.sdk.openadsdk.core.config.ConfigStore;
import com.bytedance.sdk.openadsdk.core.device2.AdRouteUtils;
import com.bytedance.sdk.openadsdk.core.live.LiveAdManager;
import com.bytedance.sdk.openadsdk.core.log.LogManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.playback.ThreadUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.PhantomReference;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONObject;

/**
 * The cache instance is per object, but the tracking maps are static, so every loader sees and
 * changes the same slot/rit state.
 */
public class SplashPreloader extends SplashLoader {
   /**
    * Keyed by buildKey(slotId, rit); a key's presence makes requestInternal skip that pair, and
    * renderSplash checks the stored entry's type before serving.
    */
   public static ConcurrentHashMap<String, SplashEntry> entries = new ConcurrentHashMap<>();
   /**
    * Values are CopyOnWriteArrayLists created in putEntry, so removeEntry and putEntry can change
    * a slot's list while renderSplash hands the same list to the cache.
    */
   public static ConcurrentHashMap<String, List<String>> ownerKeys = new ConcurrentHashMap<>();
   public static ReferenceQueue<Object> refQueue = new ReferenceQueue<>();
   /**
    * Holding each PhantomReference as a map key keeps the reference itself reachable; otherwise it
    * could be collected before it is enqueued and its entry would never be removed.
    */
   public static Map<Object, SplashEntry> referenceEntries = new ConcurrentHashMap<>();
   /**
    * Volatile so the double-checked creation in cancel publishes the fully built CacheModel to
    * other threads.
    */
   private volatile CacheModel splashCache;

   /**
    * Every lookup into entries goes through this, so putEntry callers, registerReference and
    * removeEntry must pass the same slotId and rit for a pair to match.
    */
   private String buildKey(String slotId, String sourceTag) { return CommonUtils.concatTwo(slotId, sourceTag); }

   // Drops the entries whose holder objects have been garbage collected.
   private void cleanReferences() {
      // Tracking only exists at level 3, so at other levels the queue is left undrained.
      if (getSplashMode() != 3) return;
      try {
         Reference<?> poll = refQueue.poll();
         // Drains everything already enqueued without blocking: each collected holder's entry is
         // removed from entries and ownerKeys, then the mapping itself is dropped.
         while (poll != null) {
            SplashEntry ref = referenceEntries.get(poll);
            if (ref != null) removeEntry(ref.slotId, ref.rit);
            referenceEntries.remove(poll);
            poll = refQueue.poll();
         }
      } catch (Exception e) {}
   }

   private List<String> getOwners(String slotId) {
      List<String> o = ownerKeys.get(slotId);
      LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 31), NativeStringDecoder.decode(new byte[]{}, 166) + (o == null ? 0 : o.size()));
      return o;
   }

   private void initCache() {
      long t = System.currentTimeMillis();
      splashCache = new CacheModel(3);
      LogManager.error(NativeStringDecoder.decode(new byte[]{}, 64), NativeStringDecoder.decode(new byte[]{}, 244) + (System.currentTimeMillis() - t));
   }

   /**
    * With no default config the level is 1, which turns all tracking off.
    */
   private static int getSplashMode() { return ConfigStore.getDefaultConfig() == null ? 1 : ConfigStore.getDefaultConfig().getLevel(); }

   /**
    * Records a pair only at level 3. A remaining value of 1 or less stores the entry but does not
    * add the rit to the slot's owner list; higher values also add it once, skipping duplicates.
    */
   private void putEntry(String sessionKey, String slotId, String rit, int remaining) {
      int mode = getSplashMode();
      String tag = StringDecodeKt.decodeString(new byte[]{}, 27);
      StringBuilder builder = new StringBuilder(NativeStringDecoder.decode(new byte[]{}, 111));
      builder.append(slotId);
      CommonUtils.appendDecoded(new byte[]{}, 182, builder, remaining);
      LogManager.error(tag, builder.append(NativeStringDecoder.decode(new byte[]{}, 23)).append(mode).toString());
      if (mode != 3) return;
      // Overwrites any earlier entry for the same key, so the last caller's remaining value wins.
      entries.put(sessionKey, new SplashEntry(rit, remaining, slotId));
      if (remaining <= 1) {
         LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 24), StringDecodeKt.decodeString(new byte[]{}, 115));
         return;
      }
      List<String> list = ownerKeys.get(slotId);
      LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 203), NativeStringDecoder.decode(new byte[]{}, 223) + (list == null ? 0 : list.size()));
      if (list == null) {
         CopyOnWriteArrayList<String> newList = new CopyOnWriteArrayList<>();
         list = newList;
         newList.add(rit);
      } else {
         if (list.contains(rit)) return;
         list.add(rit);
      }
      LogManager.error(NativeStringDecoder.decode(new byte[]{}, 46), StringDecodeKt.decodeString(new byte[]{}, 82) + list.size());
      // Needed only for a newly created list; an existing list was already changed in place.
      ownerKeys.put(slotId, list);
   }

   /**
    * Does nothing unless the pair is already in entries; a null target leaves the entry in place
    * with nothing to expire it.
    */
   private void registerReference(Object target, String slotId, String rit) {
      try {
         SplashEntry ref = entries.get(buildKey(slotId, rit));
         if (ref == null) return;
         if (target != null) {
            PhantomReference<Object> newRef = new PhantomReference<>(target, refQueue);
            LogManager.error(NativeStringDecoder.decode(new byte[]{}, 1), ref.slotId + NativeStringDecoder.decode(new byte[]{}, 136) + ref.rit + NativeStringDecoder.decode(new byte[]{}, 200));
            referenceEntries.put(newRef, ref);
         }
      } catch (Exception ignored) {}
   }

   /**
    * The slot's owner list is kept even when it becomes empty, so getOwners later returns an empty
    * list rather than null.
    */
   private void removeEntry(String slotId, String rit) {
      entries.remove(buildKey(slotId, rit));
      List<String> o = ownerKeys.get(slotId);
      LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 194), StringDecodeKt.decodeString(new byte[]{}, 180) + (o == null ? 0 : o.size()));
      if (o == null) return;
      LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 43), StringDecodeKt.decodeString(new byte[]{}, 233) + rit);
      o.remove(rit);
      ownerKeys.put(slotId, o);
   }

   /**
    * Despite its name, this is the lazy initializer: double-checked locking creates splashCache
    * once, and the other entry points call it when the cache is still null.
    */
   @Override
   public void cancel() {
      if (splashCache == null) {
         synchronized (this) {
            if (splashCache == null) initCache();
         }
      }
   }

   @Override
   public void onDestroy() {
      if (splashCache == null) cancel();
      // Guarantees a cache exists before load is called on it.
      if (splashCache != null) splashCache.load();
   }

   @Override
   public void reportEvent(String slotId, String rit, boolean secondAd, boolean excludeCurrentRit, Object referenceHolder) {
      if (getSplashMode() != 3) return;
      if (TextUtils.isEmpty(rit) || TextUtils.isEmpty(slotId)) return;
      // The pair is dropped at once when the current rit is excluded or this is not a second ad;
      // otherwise it stays until the holder object is garbage collected.
      if (excludeCurrentRit || !secondAd) {
         removeEntry(slotId, rit);
      } else registerReference(referenceHolder, slotId, rit);
   }

   @Override
   public void renderSplash(SplashResult result, final String slotId, SplashLoader.LoadListener callback) {
      // A null slot or listener returns without any callback or refresh.
      if (slotId == null || callback == null) return;
      if (splashCache == null) cancel();
      CacheModel.CacheEntry cached = null;
      try {
         long t = System.currentTimeMillis();
         // Stale pairs from collected holders are cleared first so the owner list passed to the
         // cache is current.
         cleanReferences();
         List<String> owners = getOwners(slotId);
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 233), NativeStringDecoder.decode(new byte[]{}, 115) + slotId + NativeStringDecoder.decode(new byte[]{}, 241) + (owners == null ? 0 : owners.size()));
         cached = splashCache.get(slotId, owners);
         LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 196), StringDecodeKt.decodeString(new byte[]{}, 6) + (System.currentTimeMillis() - t));
         // With no cached data the result is marked with status 0, source 1 and a reason, then
         // onLoadFailed fires; the return inside the try also skips the refresh below.
         if (cached == null) {
            LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 135), StringDecodeKt.decodeString(new byte[]{}, 235));
            if (result != null) {
               result.setCacheStatus(0);
               result.setCacheSource(1);
               result.setFailReason(StringDecodeKt.decodeString(new byte[]{}, 141));
            }
            callback.onLoadFailed();
            return;
         }
         String rit = cached.rit;
         String key = buildKey(slotId, rit);
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 169), StringDecodeKt.decodeString(new byte[]{}, 156) + key);
         SplashEntry entry = entries.get(key);
         // An existing entry of type greater than 1 makes this a failure, reported the same way as
         // a cache miss.
         if (entry != null && entry.type > 1) {
            LogManager.error(NativeStringDecoder.decode(new byte[]{}, 137), NativeStringDecoder.decode(new byte[]{}, 196));
            if (result != null) {
               result.setCacheStatus(0);
               result.setCacheSource(1);
               result.setFailReason(StringDecodeKt.decodeString(new byte[]{}, 122));
            }
            callback.onLoadFailed();
            return;
         }
         // Value 2 is above 1, so at level 3 the rit is also put into the slot's owner list.
         putEntry(key, slotId, rit, 2);
         String json = HashUtils2.decode(cached.data);
         AdBatch batch = AdResponse.Parser.parse(new JSONObject(json)).batch;
         SplashAdData adData = new SplashAdData(batch, true);
         AdModel2 ad = null;
         // Only the first ad of the parsed batch is bound; an empty or missing list leaves adData
         // without a model.
         if (batch != null && batch.getAds() != null && !batch.getAds().isEmpty()) {
            ad = (AdModel2) batch.getAds().get(0);
         }
         if (ad != null) adData.bindModel(ad);
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 141), StringDecodeKt.decodeString(new byte[]{}, 51) + slotId + StringDecodeKt.decodeString(new byte[]{}, 138) + rit);
         // A live status of 3 unbinds the model and reports onLoaded(null) instead of the parsed
         // data.
         if (LiveAdManager.getInstance().getLiveStatus(ad) == 3) {
            adData.bindModel(null);
            adData = null;
         }
         callback.onLoaded(adData);
      } catch (Throwable ignored) {}
      boolean refreshDisabled = SdkContext.getSettings().isRefreshDisabled();
      LogManager.error(NativeStringDecoder.decode(new byte[]{}, 207), StringDecodeKt.decodeString(new byte[]{}, 14) + refreshDisabled);
      // Reached after a successful serve or a caught error; the refresh runs for the slot and the
      // rit that was served.
      if (!refreshDisabled) {
         final CacheModel.CacheEntry served = cached;
         runAsync(new Runnable() {
            @Override
            public void run() {
               try {
                  long t = System.currentTimeMillis();
                  splashCache.refresh(slotId, served.rit);
                  LogManager.error(NativeStringDecoder.decode(new byte[]{}, 175), NativeStringDecoder.decode(new byte[]{}, 145) + slotId + NativeStringDecoder.decode(new byte[]{}, 47) + served.rit + StringDecodeKt.decodeString(new byte[]{}, 214) + (System.currentTimeMillis() - t));
               } catch (Exception ignored) {}
            }
         });
      }
   }

   @Override
   public void bindAd(SplashLoadCallback<SplashAdSlot, SplashResult> callback, final AdModel2 ad, AdSlot2 adSlot, boolean forceRequest) {
      // A null ad or slot returns without calling onComplete.
      if (ad == null || adSlot == null) return;
      if (splashCache == null) cancel();
      try {
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 90), NativeStringDecoder.decode(new byte[]{}, 120));
         final String slotId = adSlot.getSlotId();
         String rit = ad.getRit();
         String key = buildKey(slotId, rit);
         // While loading is set, later binds return inside the try, so their onComplete is
         // skipped; nothing in this class clears the flag.
         if (loading.get()) {
            LogManager.error(NativeStringDecoder.decode(new byte[]{}, 200), NativeStringDecoder.decode(new byte[]{}, 192));
            return;
         }
         loading.set(true);
         // Value 3 stores the pair and adds the rit to the slot's owner list at level 3.
         putEntry(key, slotId, rit, 3);
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 49), StringDecodeKt.decodeString(new byte[]{}, 150));
         runAsync(new Runnable() {
            @Override
            public void run() {
               try {
                  long t = System.currentTimeMillis();
                  splashCache.refresh(slotId, ad.getRit());
                  LogManager.error(StringDecodeKt.decodeString(new byte[]{}, 148), NativeStringDecoder.decode(new byte[]{}, 16) + slotId + NativeStringDecoder.decode(new byte[]{}, 44) + (System.currentTimeMillis() - t));
               } catch (Throwable ignored) {}
            }
         });
      } catch (Throwable ignored) {}
      // Runs after a bind was scheduled or after a caught error, but not after the early return
      // above.
      if (callback != null) callback.onComplete();
   }

   @Override
   public void requestInternal(final AdRequest adSource, AdSlot2 adSlot, boolean forceRequest) {
      if (adSlot == null || adSource == null || adSource.getAdModel() == null) return;
      if (splashCache == null) cancel();
      try {
         final String slotId = adSlot.getSlotId();
         LogManager.error(NativeStringDecoder.decode(new byte[]{-2, -113, -32, -103}, 89), NativeStringDecoder.decode(new byte[]{}, 41) + slotId + StringDecodeKt.decodeString(new byte[]{}, 171) + forceRequest);
         final AdModel2 ad = adSource.getAdModel();
         String rit = ad.getRit();
         String key = buildKey(slotId, rit);
         // At level 3 this makes only the first request for a pair reach the cache; at other
         // levels entries stays empty and every request proceeds.
         if (entries.containsKey(key)) return;
         LogManager.error(NativeStringDecoder.decode(new byte[]{}, 227), StringDecodeKt.decodeString(new byte[]{}, 66) + slotId + StringDecodeKt.decodeString(new byte[]{}, 202) + rit);
         // A forced request stores 2 and joins the owner list; a normal one stores 1, which
         // putEntry keeps out of the owner list.
         putEntry(key, slotId, rit, forceRequest ? 2 : 1);
         runAsync(new Runnable() {
            @Override
            public void run() {
               long s = System.currentTimeMillis();
               long mainMin = AdRouteUtils.getExtraDuration(ad);
               String md5 = HashUtils2.encode(adSource.getRawData().toJson().toString());
               // The expiry is turned from seconds to milliseconds in long arithmetic, e.g. 1800 s
               // gives 1,800,000 ms; the 1000L keeps large values from overflowing int.
               CacheModel.CacheEntry newEntry = new CacheModel.CacheEntry(md5, ad.getExtInfo(), 1000L * ad.getExpireSeconds(), ad.getRit());
               splashCache.put(slotId, newEntry, false, mainMin);
               LogManager.error(NativeStringDecoder.decode(new byte[]{}, 241), StringDecodeKt.decodeString(new byte[]{}, 131) + slotId + NativeStringDecoder.decode(new byte[]{}, 24) + (System.currentTimeMillis() - s));
            }
         });
      } catch (Throwable ignored) {}
   }

   /**
    * When ThreadUtils says not to go async, the task runs inline on the caller's thread, so the
    * refresh and put calls above may block the caller.
    */
   private void runAsync(final Runnable task) {
      if (ThreadUtils.shouldRunAsync()) ThreadPool.execute(new NamedRunnable("") {
         @Override
         public void run() {
            task.run();
         }
      });
      else task.run();
   }
}
