// Stand-in for the Pangle SDK's mediation API: the manager of a native ad that no mediation serves
// (written from its caller core.component.preload.NativeVideoAdController): nothing to manage.
package com.bytedance.sdk.openadsdk.mediation;

import com.bytedance.sdk.openadsdk.mediation.manager.api.nativead.view.MediationNativeManager;

public class MediationNativeManagerDefault implements MediationNativeManager {
}
