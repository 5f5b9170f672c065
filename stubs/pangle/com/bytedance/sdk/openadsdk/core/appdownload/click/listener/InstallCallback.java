// Stand-in for the Pangle SDK's own missing internals: told when the user confirms an ad action's
// prompt, so the click goes on (written from its caller feedback.action.AdActionController).
package com.bytedance.sdk.openadsdk.core.appdownload.click.listener;

public interface InstallCallback {
    void onConfirm();
}
