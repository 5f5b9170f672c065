/*
 * Stands for the Kuaishou ad SDK's obfuscated ad action report info (com.kwad.sdk.commercial.a.b), an SDK
 * internal not in this tree: the commercial info of an ad action (show, click, download, install),
 * with the chained setters ActionReporter uses.
 */
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.commercial.c.a;

public class b extends a {
    public int actionType;
    public int installSource;
    public int installType;
    public long duration;

    public static b Dh() {
        return new b();
    }

    public b cc(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public b cd(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public b ce(int installType) {
        this.installType = installType;
        return this;
    }

    public b ap(long duration) {
        this.duration = duration;
        return this;
    }
}
