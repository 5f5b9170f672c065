// Stand-in for the Pangle SDK's mediation API: a native ad's mediation manager (written from its caller
// core.component.preload.NativeVideoAdController, which hands out the default one).
package com.bytedance.sdk.openadsdk.mediation.manager.api.nativead.view;

public interface MediationNativeManager {
}
