/*
 * Stands for the Kuaishou ad SDK's base of a named reporter (com.kwad.sdk.core.report.BaseReporter), an SDK internal
 * not in this tree: a reporter is made with the SDK's context, its name, its type and its tag (the block
 * monitor's reporter is one); the callers use nothing else of it.
 */
package com.kwad.sdk.core.report;

import android.content.Context;

public abstract class BaseReporter {
    protected final Context context;
    protected final String name;
    protected final int type;
    protected final String tag;

    protected BaseReporter(Context context, String name, int type, String tag) {
        this.context = context;
        this.name = name;
        this.type = type;
        this.tag = tag;
    }
}
