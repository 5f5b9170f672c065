// Stand-in for the Pangle SDK's context wrapper that its event-log database opens with, a part of
// the SDK that this tree lacks; written from its caller DatabaseHelper: the given context as is.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.ContextWrapper;

public class DatabaseContext extends ContextWrapper {
    public DatabaseContext(Context base) {
        super(base);
    }
}
