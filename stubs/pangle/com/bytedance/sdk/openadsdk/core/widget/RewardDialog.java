// Stand-in for the Pangle SDK's own missing internals: the dialog that a reward dialog mode
// (DialogMode) shows its rendered template in; written from that caller.
package com.bytedance.sdk.openadsdk.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

public class RewardDialog extends Dialog {
    public RewardDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The dialog's whole content: the mode's container with the rendered template. */
    public void setRootView(View view) {
        setContentView(view);
    }
}
