/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.chain;

/** Base of the chain's steps. */
public abstract class ChainStep implements Step {
}
