/*
 * Declares an ad delegate: isSupported checks a string key, requestPermissions takes a Context and
 * any number of tags, and the bind and observe methods attach an ItemCallback for a key to a
 * LifecycleOwner.
 */
package app.binding.base;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import app.ads.cache2.config.AdConfig;
import app.ads.cache2.render.AdViewRenderer;

public interface AdDelegate {
    boolean isSupported(String key);
    void bindObserver(LifecycleOwner owner, String key, AdConfig ctx, AdViewRenderer adListener, ItemCallback callback);
    void requestPermissions(Context context, String... tag);
    void observeState(LifecycleOwner owner, String key, ItemCallback callback);
    void observeLifecycle(LifecycleOwner owner, String key, AdConfig ad, ItemCallback callback);
    void observeOnce(LifecycleOwner owner, String key, ItemCallback callback);
}
