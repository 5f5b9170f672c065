// Stand-in for the Pangle SDK's own missing internals: the express ad's view, whose video state the
// landing page takes over (written from its caller webpage.launch.WebPageLauncher). The stand-in's
// express ads are plain placeholders: none is this view, and it holds no video state.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.multipro.state.MultiProcessState;

public class NativeExpressView2 extends FrameLayout {
    public NativeExpressView2(Context context) {
        super(context);
    }

    public MultiProcessState getMultiProcessState() {
        return null;
    }
}
