// Stand-in for the Pangle SDK's mediation API: the ids of a host layout's logo and media views (written
// from its caller core.component.preload.NativeVideoAdController).
package com.bytedance.sdk.openadsdk.mediation.ad.api.nativead.view;

public interface MediationViewBinder {
    int getLogoViewId();

    int getMediaViewId();
}
