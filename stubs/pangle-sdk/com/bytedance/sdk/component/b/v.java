// Stand-in for com.bytedance.sdk.component.b.v, the Pangle SDK's named task under another obfuscated name; written from its callers: the tree's NamedRunnable.
package com.bytedance.sdk.component.b;

public abstract class v extends com.bytedance.sdk.component.threadpool.NamedRunnable {
    public v(String name) {
        super(name);
    }
}
