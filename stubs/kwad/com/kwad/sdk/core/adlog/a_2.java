/*
 * Stands for the Kuaishou ad SDK's ad log track info holder (obfuscated com.kwad.sdk.core.adlog.a_2), an SDK internal
 * not in this tree: its a is the track logger that the splash skip button fills with the show's duration (ms).
 */
package com.kwad.sdk.core.adlog;

public final class a_2 {
    private a_2() {
    }

    public static final class a {
        public long duration;
    }
}
