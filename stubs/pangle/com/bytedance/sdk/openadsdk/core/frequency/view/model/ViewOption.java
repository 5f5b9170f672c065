// Stand-in for the Pangle SDK's own missing internals: a view option a landing controller is handed by
// index (written from appdownload.AdLandingRouter, which takes it and keeps nothing).
package com.bytedance.sdk.openadsdk.core.frequency.view.model;

public class ViewOption {
}
