/*
 * Stands for one of the Kuaishou ad SDK's obfuscated commercial infos (com.kwad.sdk.commercial.e.c), an SDK internal
 * not in this tree: the two texts that its parser com.kwad.sdk.core.b.a.q reads and writes.
 */
package com.kwad.sdk.commercial.e;

public class c extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String atB;
    public String atC;
}
