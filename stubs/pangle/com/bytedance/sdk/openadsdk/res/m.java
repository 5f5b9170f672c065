// Stand-in for the Pangle SDK's own missing internals: the second rounded-rectangle drawable under its
// obfuscated name (res.layout.vf.m's share button), as CornerShape is CornerDrawable's.
package com.bytedance.sdk.openadsdk.res;

public class m extends vf {
    public m(int size) {
        super(size);
    }
}
