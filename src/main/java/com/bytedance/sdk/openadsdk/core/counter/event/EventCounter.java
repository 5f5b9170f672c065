/*
 * Keeps integer event counters and a bounded set of marked timestamp records in one preference
 * store, named by getStoreKey and reached through a single shared instance. getCount reads a
 * counter for a code and substitutes a fixed decoded string when four specific codes have a zero
 * count. putCount acts only on two pairs of codes. For each pair it trims that pair's record set
 * once it holds 100 entries, lowers a counter for each removed record carrying a known mark,
 * raises one of two counters chosen by the code, then adds the reason and writes the set back.
 */
package com.bytedance.sdk.openadsdk.core.counter.event;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.IntPrefStore;
import com.bytedance.sdk.openadsdk.ats.PrefsFactory;
import com.bytedance.sdk.openadsdk.core.ad.CounterStore;
import com.natives.codec.strings.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.codec.strings.StringDecodeKt;

public class EventCounter implements CounterStore {

    private static volatile EventCounter instance;

    /**
     * Checks once without the lock and again inside it, so concurrent first calls still create
     * only one instance; the volatile field makes the finished object visible to other threads.
     */
    public static EventCounter getInstance(){
        if(instance == null) {
            synchronized (EventCounter.class) {
                if(instance == null) {
                    instance = new EventCounter();
                }
            }
        }
        return instance;
    }

    /**
     * 返回存储使用的名称
     */
    @Override
    public String getStoreKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 79);
    }

    /**
     * 读取事件次数
     * @param code 事件码
     */
    @Override
    public String getCount(String code) {
        IntPrefStore preference = PrefsFactory.createStore(getStoreKey());
        // A code never stored reads as 0.
        int num = preference.getInt(code, 0);
        // A zero count for any of these four codes returns the decoded fallback below instead of
        // "0"; other codes, and any non-zero count, give the decimal text, e.g. 7 gives "7".
        if (num == 0 && (code.equals(NativeStringDecoder.decodeString(new byte[]{}, 67)) ||
                code.equals(NativeStringDecoder.decodeString(new byte[]{}, 20)) ||
                code.equals(NativeStringDecoder.decodeString(new byte[]{}, 252)) ||
                code.equals(StringDecodeKt.decodeString(new byte[]{}, 98)))) {
            return NativeStringDecoder.decodeString(new byte[]{}, 88);
        }

        return String.valueOf(num);
    }

    /**
     * 记录事件统计信息.
     * @param code  事件码
     */
    @Override
    public void putCount(String code, String reason) {
        IntPrefStore preference = PrefsFactory.createStore(getStoreKey());
        // Holds the store object's monitor across the whole read-modify-write, so callers sharing
        // that object cannot interleave updates to the set and counters.
        synchronized (preference) {
            if (code.equals(NativeStringDecoder.decodeString(new byte[]{}, 116)) ||
                    code.equals(StringDecodeKt.decodeString(new byte[]{}, 43))) {

                Set<String> set = preference.getStringSet(StringDecodeKt.decodeString(new byte[]{}, 235), new HashSet<String>());
                Set<String> treeSet = new LinkedHashSet<>(set);
                // 超出m条时从最早的记录开始移除, 直到少于m条且遇到未超过n小时的记录
                int m = 100, n = 168;
                // Walks entries in the copied set's order, removing each one that is older than n
                // hours or while the set still has m or more entries, and stops at the first entry
                // that is neither. With 100 recent entries, one is removed, the next stops the
                // loop at 99, and adding the reason restores 100.
                if (treeSet.size() >= m) {
                    Iterator<String> it = treeSet.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        // str.subString(0, str.length() - 1) 是时间戳, 最后一位是标记
                        if (TextUtils.isEmpty(s)) {
                            it.remove();
                            continue;
                        }
                        // All but the last character is parsed as milliseconds; a non-numeric
                        // prefix or a one-character entry throws NumberFormatException, ending the
                        // method before the set is written back, though decrements for entries
                        // already removed are stored.
                        long timestamp = Long.parseLong(s.substring(0, s.length() - 1));
                        // Dividing elapsed milliseconds by 3.6E06 gives hours: an entry 169 hours
                        // old gives 608,400,000 / 3,600,000 = 169, above 168, so it goes
                        // regardless of size.
                        if ((System.currentTimeMillis() - timestamp) / 3.6E06 > n || treeSet.size() >= m) {
                            it.remove();
                            // The last character picks the counter to lower; an entry with neither
                            // mark is removed with no counter change, and a counter not yet stored
                            // goes from 0 to -1.
                            if (s.endsWith(StringDecodeKt.decodeString(new byte[]{}, 39))) {
                                // 对应计数减1
                                int num = preference.getInt(StringDecodeKt.decodeString(new byte[]{}, 112), 0);
                                preference.putInt(StringDecodeKt.decodeString(new byte[]{}, 185), num - 1);
                            } else if (s.endsWith(StringDecodeKt.decodeString(new byte[]{}, 138))) {
                                // 对应计数减1
                                int num = preference.getInt(StringDecodeKt.decodeString(new byte[]{}, 226), 0);
                                preference.putInt(StringDecodeKt.decodeString(new byte[]{}, 247), num - 1);
                            }
                        } else {
                            break;
                        }
                    }
                }

                // After trimming, the code picks which of the two counters this block raises by
                // one.
                if (code.equals(StringDecodeKt.decodeString(new byte[]{}, 95))) {
                    int num = preference.getInt(StringDecodeKt.decodeString(new byte[]{}, 164), 0);
                    preference.putInt(NativeStringDecoder.decodeString(new byte[]{}, 192), num + 1);
                } else {
                    int num = preference.getInt(NativeStringDecoder.decodeString(new byte[]{}, 135), 0);
                    preference.putInt(NativeStringDecoder.decodeString(new byte[]{}, 97), num + 1);
                }
                // A reason already in the set is not added twice, though the counter above has
                // still gone up.
                treeSet.add(reason);
                List<String> list = new ArrayList<>(treeSet);
                // Stored as a new HashSet, so the order kept in the LinkedHashSet is not carried
                // into what is saved.
                preference.putStringSet(NativeStringDecoder.decodeString(new byte[]{}, 140), new HashSet<>(list));
            }

            // Repeats the trim, count and append steps for a second pair of codes, with its own
            // keys and marks.
            if (code.equals(StringDecodeKt.decodeString(new byte[]{}, 96)) ||
                    code.equals(StringDecodeKt.decodeString(new byte[]{}, 247))) {

                Set<String> set = preference.getStringSet(StringDecodeKt.decodeString(new byte[]{}, 195), new HashSet<String>());
                Set<String> treeSet = new LinkedHashSet<>(set);
                // 超出m条时从最早的记录开始移除, 直到少于m条且遇到未超过n小时的记录
                int m = 100, n = 168;
                if (treeSet.size() >= m) {
                    Iterator<String> it = treeSet.iterator();
                    while (it.hasNext()) {
                        String s = it.next();
                        // str.subString(0, str.length() - 1) 是时间戳, 最后一位是标记
                        if (TextUtils.isEmpty(s)) {
                            it.remove();
                            continue;
                        }
                        long timestamp = Long.parseLong(s.substring(0, s.length() - 1));
                        if ((System.currentTimeMillis() - timestamp) / 3.6E06 > n || treeSet.size() >= m) {
                            it.remove();
                            if (s.endsWith(StringDecodeKt.decodeString(new byte[]{}, 156))) {
                                // 对应计数减1
                                int num = preference.getInt(NativeStringDecoder.decodeString(new byte[]{}, 15), 0);
                                preference.putInt(NativeStringDecoder.decodeString(new byte[]{}, 135), num - 1);
                            } else if (s.endsWith(StringDecodeKt.decodeString(new byte[]{}, 85))) {
                                // 对应计数减1
                                int num = preference.getInt(NativeStringDecoder.decodeString(new byte[]{}, 123), 0);
                                preference.putInt(StringDecodeKt.decodeString(new byte[]{}, 124), num - 1);
                            }
                        } else {
                            break;
                        }
                    }
                }

                if (code.equals(NativeStringDecoder.decodeString(new byte[]{}, 188))) {
                    int num = preference.getInt(NativeStringDecoder.decodeString(new byte[]{}, 199), 0);
                    preference.putInt(NativeStringDecoder.decodeString(new byte[]{}, 51), num + 1);
                } else {
                    int num = preference.getInt(StringDecodeKt.decodeString(new byte[]{}, 117), 0);
                    preference.putInt(NativeStringDecoder.decodeString(new byte[]{}, 30), num + 1);
                }
                treeSet.add(reason);
                List<String> list = new ArrayList<>(treeSet);
                preference.putStringSet(StringDecodeKt.decodeString(new byte[]{}, 145), new HashSet<>(list));
            }
        }
    }
}
