/*
 * Stands for one of the Kuaishou ad SDK's obfuscated commercial infos (com.kwad.sdk.commercial.e.b), an SDK internal
 * not in this tree: the two texts that its parser com.kwad.sdk.core.b.a.p reads and writes.
 */
package com.kwad.sdk.commercial.e;

public class b extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String atz;
    public String atA;
}
