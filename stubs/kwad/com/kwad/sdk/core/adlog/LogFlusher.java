/*
 * Stands for the Kuaishou ad SDK's ad log sender (com.kwad.sdk.core.adlog.LogFlusher), an SDK internal not in this
 * tree: sends the entries that the log queue hands out for a retry, each posted to its url as a form of its
 * params (a server on this machine in tests); one that fails again goes back to the queue.
 */
package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.adlog.queue.LogEntry;
import com.kwad.sdk.core.adlog.queue.LogQueue;
import com.kwad.sdk.core.network.HttpResult;
import com.kwad.sdk.core.network.http.HttpClientHelper;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LogFlusher {
    private LogFlusher() {
    }

    public static void flush() {
        TaskExecutor.execute(() -> {
            LogEntry entry;
            while ((entry = LogQueue.getInstance().takeForRetry()) != null) {
                Map<String, String> form = new HashMap<>();
                if (entry.params != null) {
                    for (Iterator<String> keys = entry.params.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        form.put(key, String.valueOf(entry.params.opt(key)));
                    }
                }
                HttpResult result = HttpClientHelper.doPost(entry.url, null, form);
                if (result == null || result.code != 200) {
                    LogQueue.getInstance().enqueue(entry, entry.url, entry.params, entry.adInfo, entry.sourceType, entry.tag);
                    return;
                }
            }
        });
    }
}
