// Stands for the Pangle SDK's SharedPreferences service (missing from the tree), looked up through
// AutoService; written from cache2/PreferenceCache.
package com.bytedance.sdk.component.sharedprefs;

import android.content.SharedPreferences;

public interface SharedPreferencesService {
    SharedPreferences getSharedPreferences(String name);
}
