/*
 * Stands for the Kuaishou ad SDK's obfuscated page event report info (com.kwad.sdk.commercial.b.b), an SDK
 * internal not in this tree: the commercial info of a page event (type, name, page hash and index,
 * display weight), with the chained setters EventReporter uses.
 */
package com.kwad.sdk.commercial.b;

import com.kwad.sdk.commercial.c.a;

public class b extends a {
    public int eventType;
    public String name;
    public String pageHash;
    public int pageIndex;
    public int displayWeight;

    public static b Di() {
        return new b();
    }

    public b cf(int eventType) {
        this.eventType = eventType;
        return this;
    }

    public b cx(String name) {
        this.name = name;
        return this;
    }

    public b cy(String pageHash) {
        this.pageHash = pageHash;
        return this;
    }

    public b ch(int pageIndex) {
        this.pageIndex = pageIndex;
        return this;
    }

    public b cg(int displayWeight) {
        this.displayWeight = displayWeight;
        return this;
    }
}
