// Stand-in for the Pangle SDK's own missing internals: the download confirmation dialog's button
// listener (written from PluginHost's dialog factory).
package com.bytedance.sdk.openadsdk.core.fc.download;

import android.content.DialogInterface;

public interface DialogCallback {
    void onPositiveClick(DialogInterface dialog);

    void onNegativeClick(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
