// Stand-in for the Pangle SDK's own missing internals: the placeholder view in a reward screen's
// layout that RewardTopController swaps for the real top bar; a plain view.
package com.bytedance.sdk.openadsdk.widget;

import android.content.Context;
import android.view.View;

public class TopProxyLayout extends View {
    public TopProxyLayout(Context context) {
        super(context);
    }
}
