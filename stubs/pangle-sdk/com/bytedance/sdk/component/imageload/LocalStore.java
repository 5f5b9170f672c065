/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

/** A store of raw image bytes by key. */
public interface LocalStore {
    byte[] get(String key);

    void put(String key, byte[] data);
}
