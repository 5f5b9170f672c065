// Stand-in for com.bytedance.sdk.component.threadpool.v, the Pangle SDK's named task under its
// obfuscated name (written from its callers): the tree's NamedRunnable.
package com.bytedance.sdk.component.threadpool;

public abstract class v extends NamedRunnable {
    public v(String name) {
        super(name);
    }
}
