// Stand-in for the Pangle SDK's own missing internals: a layout built in code, which the SDK asks
// for its view (res/layout/feedback/*, the native video controller).
package com.bytedance.sdk.openadsdk.res.layout;

import android.content.Context;
import android.view.View;

public interface LayoutFactory {
    View createView(Context context);
}
