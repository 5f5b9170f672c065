/*
 * Stands for the Kuaishou ad SDK's preferences helper (com.kwad.sdk.utils.PreferencesUtils), an SDK internal
 * not in this tree: a named SharedPreferences file in the SDK's context (null before init).
 */
package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.kwad.sdk.service.ServiceProvider;

public final class PreferencesUtils {
    private PreferencesUtils() {
    }

    public static SharedPreferences getSharedPreferences(String name) {
        Context context = ServiceProvider.getAppContext();
        return context == null ? null : context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
