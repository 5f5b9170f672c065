// Stand-in for the Pangle SDK's own missing internals: a UGen page template's name and version (written
// from its callers, the page host core.ugeno.ei.vf and the template fetcher core.if_.s): none named.
package com.bytedance.sdk.openadsdk.core.ugeno.x;

public class vf {
    /** The template's name. */
    public String vf() {
        return null;
    }

    /** The template's version. */
    public String s() {
        return null;
    }
}
