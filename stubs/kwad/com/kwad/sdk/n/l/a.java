/*
 * Stands for one of the Kuaishou ad SDK's obfuscated models (com.kwad.sdk.n.l.a), an SDK internal not in this tree:
 * the fields that its parser com.kwad.sdk.core.b.a.mi reads and writes (a list of names and a list of items).
 */
package com.kwad.sdk.n.l;

import java.util.List;

public class a extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public List<String> bbl;
    public List<a_2> bbm;

    /** One item of the list (the SDK's nested class a; no parser of it is in this tree). */
    public static class a_2 extends com.kwad.sdk.core.response.json.BaseJsonModel {
    }
}
