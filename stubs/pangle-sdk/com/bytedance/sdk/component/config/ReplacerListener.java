/* Stands for a part of the Pangle SDK's host-config layer (com.bytedance.sdk.component.config / network2) that its carried ConfigLoader, HostReplacer, ReportManager and ReportHelper call; written from those callers. */
package com.bytedance.sdk.component.config;

/** Hears a HostReplacer (set on it by the host app). */
public interface ReplacerListener {
    void onHostReplaced(String originUrl, String newUrl);
}
