// Stand-in for the Pangle SDK's own missing internals: the network kinds the controller answers
// (written from core.adtype.AdTypeResolver, which maps the device's network to them).
package com.bytedance.sdk.openadsdk.jsbridge;

public enum NetworkType {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, OTHER
}
