// Stand-in for the Pangle SDK's own missing internals: the slot side of a splash load callback
// (written from its callers, which only name it as the callback's first type).
package com.bytedance.sdk.openadsdk.core.component.splash.base.model;

public class SplashAdSlot {
}
