/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload;

/** The local (file) store of raw image bytes. */
public interface LocalCache extends LocalStore {
}
