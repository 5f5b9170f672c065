/*
 * Reports page and task events for an AdTemplate through a record built by b.Di(). In that record
 * cf takes 1 for page events, 2 for task events and 4 for page errors, alongside the name, page
 * hash, page index and display weight. Every public method wraps its work in try/catch and reports
 * failures to ServiceProvider, because reportEventWithFlag itself catches nothing.
 */
package com.kwad.sdk.commercial.b;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.commercial.c.a;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

public final class EventReporter {

    private static void reportEvent(AdTemplate adTemplate, a commercialInfo) {
        reportEventWithFlag(adTemplate, false, commercialInfo);
    }

    /**
     * Task events are built exactly like page events except that cf is 2 instead of 1.
     */
    public static void reportTaskEvent(AdTemplate adTemplate, String name, String pageHash, int pageIndex, int displayWeight) {
        try {
            reportEvent(adTemplate, b.Di()
                    .cf(2)
                    .cx(name)
                    .cy(pageHash)
                    .ch(pageIndex)
                    .cg(displayWeight));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The template is set on the record before it is passed to x(), so it is present when b_2.d
     * runs. The decoded name is the same on both paths; isError changes only the value given to
     * i(), 0.1 versus 0.01.
     */
    private static void reportEventWithFlag(AdTemplate adTemplate, boolean isError, a commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);

        b_2.d(c_2.Dg()
                .cv(NativeStringDecoder.decode(new byte[]{}, 162))
                .i(isError ? 0.1 : 0.01)
                .a(d_2.be(adTemplate))
                .M(NativeStringDecoder.decode(new byte[]{}, 99), NativeStringDecoder.decode(new byte[]{}, 70))
                .x(commercialInfo));
    }

    public static void reportLaunch(AdTemplate adTemplate, String pageHash, int pageIndex, int displayWeight) {
        try {
            // Launch reporting reuses the page-error path with an empty name and a decoded
            // message, so it produces a cf(4) record carrying code 100006.
            reportPageError(adTemplate, "", pageHash, pageIndex, displayWeight, NativeStringDecoder.decode(new byte[]{}, 156));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportPageEvent(AdTemplate adTemplate, String name, String pageHash, int pageIndex, int displayWeight) {
        try {
            reportEvent(adTemplate, b.Di()
                    .cf(1)
                    .cx(name)
                    .cy(pageHash)
                    .ch(pageIndex)
                    .cg(displayWeight));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportPageError(AdTemplate adTemplate, String name, String pageHash, int pageIndex, int displayWeight, String errorMsg) {
        try {
            reportEventWithFlag(adTemplate, true, b.Di()
                    .cf(4)
                    .cx(name)
                    .cy(pageHash)
                    .ch(pageIndex)
                    .cg(displayWeight)
                    .setErrorCode(100006)
                    .setErrorMsg(errorMsg));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
