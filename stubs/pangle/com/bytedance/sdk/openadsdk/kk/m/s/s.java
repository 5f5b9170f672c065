// Stand-in for the Pangle SDK's splash-card ad object, which the splash card's listener
// bridge only hands on to the app's listener (no member is called on it).
package com.bytedance.sdk.openadsdk.kk.m.s;

public class s {
}
