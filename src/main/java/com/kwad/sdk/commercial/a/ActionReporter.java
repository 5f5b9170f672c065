/*
 * Sends ad lifecycle records for one AdTemplate. Each public method builds a record with b.Dh()
 * and gives cc a number unique to that method, from 1 for reportAdShow up to 10 for
 * reportOpenAppStore. Where needed it adds install or error details, and it attaches the template
 * with bn. Every record goes through reportEventWithFlag, which chains it into c_2.Dg() and hands
 * the result to b_2.d. Error methods pass true, which selects a different decoded name and i(1.0)
 * instead of i(0.1). The class keeps no state, so calls may come in any order.
 */
package com.kwad.sdk.commercial.a;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.commercial.c.a;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class ActionReporter {

    /**
     * Non-error path: the flag is fixed to false, so the record goes out with the normal decoded
     * name and i(0.1).
     */
    private static void reportEvent(AdTemplate adTemplate, a commercialInfo) {
        reportEventWithFlag(adTemplate, false, commercialInfo);
    }

    public static void reportClickAd(final AdTemplate adTemplate) {
        reportEvent(adTemplate, b.Dh()
                .cc(3)
                .bn(adTemplate));
    }

    public static void reportDownloadStart(final AdTemplate adTemplate) {
        reportEvent(adTemplate, b.Dh()
                .cc(4)
                .bn(adTemplate));
    }

    public static void reportDownloadFinish(final AdTemplate adTemplate) {
        reportEvent(adTemplate, b.Dh()
                .cc(5)
                .bn(adTemplate));
    }

    public static void reportDownloadFailed(final AdTemplate adTemplate) {
        // Reuses reportError's cc(6) record with code 100002 and an empty message, so a failed
        // download and a generic error produce the same record shape.
        reportError(adTemplate, 100002, "");
    }

    public static void reportInstallStart(final AdTemplate adTemplate) {
        reportEvent(adTemplate, b.Dh()
                .cc(7)
                .cd(adTemplate.mInstallApkFormUser ? 1 : 2)
                .bn(adTemplate));
    }

    public static void reportInstallFinish(final AdTemplate adTemplate) {
        // The SDK flag is checked first, so a template with both mInstallApkFromSDK and
        // mClickOpenAppStore true yields type 1, and one with neither set yields 0.
        int type;
        if (adTemplate.mInstallApkFromSDK) {
            type = 1;
        } else if (adTemplate.mClickOpenAppStore) {
            type = 2;
        } else {
            type = 0;
        }
        reportEvent(adTemplate, b.Dh()
                .cc(8)
                .cd(adTemplate.mInstallApkFormUser ? 1 : 2)
                .ce(type)
                .bn(adTemplate));
    }

    public static void reportOpenAppStore(final AdTemplate adTemplate) {
        // Same priority as reportInstallFinish, written as a nested ternary: SDK install gives 1,
        // app-store click gives 2, otherwise 0.
        int type = adTemplate.mInstallApkFromSDK ? 1 : adTemplate.mClickOpenAppStore ? 2 : 0;
        reportEvent(adTemplate, b.Dh()
                .cc(10)
                .ce(type)
                .bn(adTemplate));
    }

    public static void reportError(final AdTemplate adTemplate, int errorType, String errorMsg) {
        reportEventWithFlag(adTemplate, true, b.Dh()
                .cc(6)
                .bn(adTemplate)
                .setErrorCode(errorType)
                .setErrorMsg(errorMsg));
    }

    /**
     * Goes through the error path with cc(9) and the same install-source mapping in cd as the
     * install start and finish records.
     */
    public static void reportInstallError(final AdTemplate adTemplate, int errorType, String errorMsg) {
        reportEventWithFlag(adTemplate, true, b.Dh()
                .cc(9)
                .cd(adTemplate.mInstallApkFormUser ? 1 : 2)
                .bn(adTemplate)
                .setErrorCode(100003)
                .setErrorMsg(errorMsg));
    }

    /**
     * totalTime is passed to ap unchanged alongside cc(2); no unit conversion happens here.
     */
    public static void reportDuration(final AdTemplate adTemplate, long totalTime) {
        reportEvent(adTemplate, b.Dh()
                .cc(2)
                .ap(totalTime)
                .bn(adTemplate));
    }

    public static void reportAdShow(final AdTemplate adTemplate) {
        reportEvent(adTemplate, b.Dh()
                .cc(1)
                .bn(adTemplate));
    }

    /**
     * Only the work inside this method is covered by the try: a failure while chaining or inside
     * b_2.d is passed to ServiceProvider.reportSdkCaughtException and not rethrown. The b.Dh()
     * chain and any field reads on adTemplate are evaluated by the public callers first, outside
     * this try.
     */
    private static void reportEventWithFlag(AdTemplate adTemplate, boolean isError, a commercialInfo) {
        try {
            b_2.d(c_2.Dg()
                    .cv(isError ? NativeStringDecoder.decode(new byte[]{}, 75) : NativeStringDecoder.decode(new byte[]{}, 30))
                    .i(isError ? 1.0 : 0.1)
                    .a(d_2.be(adTemplate))
                    .M(StringDecodeKt.decode(new byte[]{}, 47), StringDecodeKt.decode(new byte[]{}, 122))
                    .x(commercialInfo));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
