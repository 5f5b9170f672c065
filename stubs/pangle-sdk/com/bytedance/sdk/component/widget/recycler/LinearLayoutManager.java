// Stand-in for com.bytedance.sdk.component.widget.recycler.LinearLayoutManager, the Pangle SDK's
// own copy of the list layout (its missing internals); written from its caller ListComponent: the
// served androidx LinearLayoutManager.
package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;

public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {
    public LinearLayoutManager(Context context) {
        super(context);
    }
}
