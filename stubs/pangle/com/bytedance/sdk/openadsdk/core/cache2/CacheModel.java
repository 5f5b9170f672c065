// Stand-in for the Pangle SDK's own missing internals: the ad response cache of one ad kind that
// CacheManager and the splash preloader keep (written from their callers): entries per slot
// (category), each with its encoded response, time, lifetime and tag, an enabled flag and a
// priority; a read answers the enabled entry of the highest priority. The two callers name the
// entry's parts differently (value/data, tag/rit): both names are given. Kept in memory only.
package com.bytedance.sdk.openadsdk.core.cache2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CacheModel {
    private final int type;
    private final Map<String, List<Slot>> slots = new HashMap<>();

    public CacheModel(int type) {
        this.type = type;
    }

    /** Reads the stored entries: kept in memory only, nothing to read. */
    public void load() {
    }

    public synchronized void put(String category, CacheEntry entry, boolean enabled, long priority) {
        if (TextUtils.isEmpty(category) || entry == null) {
            return;
        }
        List<Slot> list = slots.get(category);
        if (list == null) {
            list = new ArrayList<>();
            slots.put(category, list);
        }
        list.add(new Slot(entry, enabled, priority));
    }

    /** The enabled entry of the highest priority; an expired one only when needExpired, none older than filterTime. */
    public synchronized CacheEntry get(String category, boolean needExpired, long filterTime) {
        List<Slot> list = slots.get(category);
        if (list == null) {
            return null;
        }
        long now = System.currentTimeMillis();
        Slot best = null;
        for (Slot slot : list) {
            CacheEntry e = slot.entry;
            if (!slot.enabled || e.time < filterTime) {
                continue;
            }
            if (!needExpired && e.maxAge > 0 && e.time + e.maxAge < now) {
                continue;
            }
            if (best == null || slot.priority > best.priority) {
                best = slot;
            }
        }
        return best == null ? null : best.entry;
    }

    /** The best entry of the slot whose tag (rit) is one of the given owners (any owner when none are given). */
    public synchronized CacheEntry get(String category, List<String> owners) {
        List<Slot> list = slots.get(category);
        if (list == null) {
            return null;
        }
        Slot best = null;
        for (Slot slot : list) {
            if (owners != null && !owners.isEmpty() && !owners.contains(slot.entry.rit)) {
                continue;
            }
            if (best == null || slot.priority > best.priority) {
                best = slot;
            }
        }
        return best == null ? null : best.entry;
    }

    /** The entry of the given tag was served: it is used up. */
    public synchronized void refresh(String category, String tag) {
        removeByTag(category, tag);
    }

    public synchronized void enable(String category) {
        setEnabled(category, null, true);
    }

    public synchronized void disable(String category) {
        setEnabled(category, null, false);
    }

    public synchronized void updateEnabled(String category, String tag, boolean enabled) {
        setEnabled(category, tag, enabled);
    }

    private void setEnabled(String category, String tag, boolean enabled) {
        List<Slot> list = slots.get(category);
        if (list == null) {
            return;
        }
        for (Slot slot : list) {
            if (tag == null || tag.equals(slot.entry.tag)) {
                slot.enabled = enabled;
            }
        }
    }

    public synchronized void remove(String category) {
        slots.remove(category);
    }

    public synchronized void removeByTag(String category, String tag) {
        List<Slot> list = slots.get(category);
        if (list == null) {
            return;
        }
        for (Iterator<Slot> it = list.iterator(); it.hasNext(); ) {
            if (TextUtils.equals(tag, it.next().entry.tag)) {
                it.remove();
            }
        }
    }

    public synchronized void clearAll() {
        slots.clear();
    }

    private static final class Slot {
        final CacheEntry entry;
        boolean enabled;
        final long priority;

        Slot(CacheEntry entry, boolean enabled, long priority) {
            this.entry = entry;
            this.enabled = enabled;
            this.priority = priority;
        }
    }

    public static class CacheEntry {
        public final String value;
        public final String data;
        public final long time;
        public final long maxAge;
        public final String tag;
        public final String rit;

        public CacheEntry(String value, long time, long maxAge, String tag) {
            this.value = value;
            this.data = value;
            this.time = time;
            this.maxAge = maxAge;
            this.tag = tag;
            this.rit = tag;
        }
    }
}
