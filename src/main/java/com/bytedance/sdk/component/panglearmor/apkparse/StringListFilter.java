/*
 * Turns a list of strings into one joined string: duplicates are dropped and entries sorted in
 * natural order, entries matching exclusion patterns are removed, and at most the first 100
 * survivors are joined. A null or empty list gives "".
 */
package com.bytedance.sdk.component.panglearmor.apkparse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class StringListFilter {

    // Removes every entry that starts or ends with one of the excluded patterns.
    private static List<String> filterExcluded(List<String> list) {
        // Null or empty input is handed back as is, so null stays null.
        if (list == null || list.isEmpty()) {
            return list;
        }
        String[] arr = {};
        Iterator<String> iterator = list.iterator();
        // Removal goes through the iterator so the list can shrink while it is walked; the list
        // passed in is changed in place.
        while (iterator.hasNext()) {
            String item = iterator.next();
            for (int i = 0; i < 37; i++) {
                String suffix = arr[i];
                if (TextUtils.isEmpty(suffix)) {
                    continue;
                }
                // Stops at the first matching pattern so each item is removed at most once.
                if (item.startsWith(suffix) || item.endsWith(suffix)) {
                    iterator.remove();
                    break;
                }
            }
        }
        return list;
    }

    public static String joinSortedUnique(List<String> list) {
        if (list == null || list.isEmpty()) {
            return "";
        }

        // TreeSet both sorts and removes duplicates, e.g. [b, a, b] becomes [a, b].
        TreeSet sorted = new TreeSet<>(list);
        int limit = 100;

        List<String> filtered = filterExcluded(new ArrayList<>(sorted));

        // The 100-entry limit applies after filtering, and Math.min keeps subList within the
        // filtered size.
        return String.join(app.codec.strings.StringDecodeKt.decodeString(new byte[]{}, 116), filtered.subList(0, Math.min(
                filtered.size(), limit)));
    }
}
