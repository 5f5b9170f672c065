/*
 * Stands for the Kuaishou ad SDK's obfuscated scene report info (com.kwad.sdk.commercial.d.b), an SDK
 * internal not in this tree: the commercial info of a scene event (load state, ad count, action and
 * field names), with the chained setters SceneReporter uses.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.c.a;

public class b extends a {
    public String loadStatus;
    public int adNum;
    public String action;
    public String field;
    public boolean mute;
    // read and written by com.kwad.sdk.core.b.a.n
    public String methodName;
    public boolean atv;
    public boolean atw;
    public String atx;
    public String adSource;

    public static b Dj() {
        return new b();
    }

    public b cz(String loadStatus) {
        this.loadStatus = loadStatus;
        return this;
    }

    public b ci(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public b cA(String action) {
        this.action = action;
        return this;
    }

    public b cB(String field) {
        this.field = field;
        return this;
    }

    public b bm(boolean mute) {
        this.mute = mute;
        return this;
    }
}
