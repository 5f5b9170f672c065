/*
 * Stands for the Kuaishou ad SDK's report encryption and signing (com.kwad.sdk.report.ReportCrypto), an SDK
 * internal not in this tree. The stand-in has no key: the text is handed back unchanged and no signature is added.
 */
package com.kwad.sdk.report;

import java.util.Map;

final class ReportCrypto {
    private ReportCrypto() {
    }

    static String encrypt(String text) {
        return text;
    }

    static void sign(String url, Map<String, String> headers, String body) {
    }
}
