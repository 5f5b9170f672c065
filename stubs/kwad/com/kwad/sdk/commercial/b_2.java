/*
 * Stands for the Kuaishou ad SDK's obfuscated commercial logger entry (com.kwad.sdk.commercial.b_2), an SDK
 * internal not in this tree: d() is CommercialLogger.report.
 */
package com.kwad.sdk.commercial;

public final class b_2 {
    private b_2() {
    }

    public static void d(CommercialEvent event) {
        CommercialLogger.report(event);
    }
}
