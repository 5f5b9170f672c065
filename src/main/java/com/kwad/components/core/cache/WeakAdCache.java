/*
 * Tracks ad objects that are still alive so that cached records for the same ad can be skipped.
 * add stores a weak reference under a key built from the template's placement id and template id.
 * contains builds a key from a record's placement id and template id and is true only while the
 * referenced object has not been garbage collected. remove drops the key for a template. The map
 * is a ConcurrentHashMap, so calls from several threads need no outside locking.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdTemplateUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class WeakAdCache {

    private static volatile WeakAdCache instance;

    /**
     * The values are weak references. An entry whose object was collected stays in the map until
     * remove is called, and contains reports it as absent.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> weakCache = new ConcurrentHashMap<>();

    private static String buildKey(AdTemplate template) {
        long posId = AdTemplateUtils.getPosId(template);
        long templateId = AdTemplateUtils.getTemplateId(template);
        StringBuilder builder = new StringBuilder().append(posId);
        return CommonUtils.appendDecodedLong(new byte[]{}, 149, builder, templateId);
    }

    private static String buildRecordKey(CacheRecord record) {
        String posId = record.getPosId();
        String templateId = record.getTemplateId();
        StringBuilder builder = CommonUtils.newBuilder(posId);
        return CommonUtils.appendDecodedString(new byte[]{-21}, 27, builder, templateId);
    }

    @NonNull
    public static WeakAdCache getInstance() {
        if (instance == null) {
            synchronized (WeakAdCache.class) {
                if (instance == null) {
                    instance = new WeakAdCache();
                }
            }
        }

        return instance;
    }

    public final boolean contains(CacheRecord record) {
        String key = buildRecordKey(record);
        String suffix = StringDecodeKt.decode(new byte[]{}, 86);
        CommonUtils.logBuilderMessage(new StringBuilder(StringDecodeKt.decode(new byte[]{}, 203)), key, suffix);
        // containsKey and get are separate calls, so the entry can be removed between them; the
        // null check on reference covers that case.
        if (!weakCache.containsKey(key)) {
            return false;
        }

        WeakReference<Object> reference = weakCache.get(key);
        boolean isRefValid = reference != null && reference.get() != null;
        if (isRefValid) {
            Logger2.d(NativeStringDecoder.decode(new byte[]{}, 237),
                    new StringBuilder(StringDecodeKt.decode(new byte[]{}, 204)).append(reference.get()).toString());
        }
        return isRefValid;
    }

    /**
     * Objects that are not an AdTemplateHolder are ignored. Adding a second object under the same
     * key replaces the first.
     */
    public final void add(Object obj) {
        if (obj instanceof com.kwad.components.core.internal.api.AdTemplateHolder) {
            String key = buildKey(((com.kwad.components.core.internal.api.AdTemplateHolder) obj).getAdTemplate());
            weakCache.put(key, new WeakReference<>(obj));
        }
    }

    public final void remove(AdTemplate template) {
        weakCache.remove(buildKey(template));
    }
}
