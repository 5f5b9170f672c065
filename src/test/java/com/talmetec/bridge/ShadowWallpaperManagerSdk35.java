package com.talmetec.bridge;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric 4.18.1's own WallpaperManager shadow holds fields of android.app.wallpaper types
 * that the SDK 35 jar doesn't have (NoClassDefFoundError when WallpaperManager loads). This one
 * stands in for it (set in robolectric.properties): no live wallpaper is set.
 */
@Implements(WallpaperManager.class)
public class ShadowWallpaperManagerSdk35 {
    private static WallpaperManager instance;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(WallpaperManager.class);
        }
        return instance;
    }

    @Implementation
    protected WallpaperInfo getWallpaperInfo() {
        return null;
    }
}
