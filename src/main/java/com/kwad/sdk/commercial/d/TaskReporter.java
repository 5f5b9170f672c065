/*
 * Sends two task events for an AdTemplate. Each public method builds a b.Dj() record with its own
 * decoded cz and passes it to reportEvent. reportEvent attaches the template and sends the record
 * through c_2.Dg() and b_2.d with i(0.001). The public methods catch Throwable and report it to
 * ServiceProvider, since reportEvent does not.
 */
package com.kwad.sdk.commercial.d;

import com.kwad.sdk.commercial.b_2;
import com.kwad.sdk.commercial.c_2;
import com.kwad.sdk.commercial.d_2;
import com.kwad.sdk.commercial.c.a;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

public final class TaskReporter {
    private static void reportEvent(AdTemplate adTemplate, a commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);

        b_2.d(c_2.Dg()
                .cv(NativeStringDecoder.decode(new byte[]{}, 192))
                .i(0.001)
                .a(d_2.be(adTemplate))
                .M(StringDecodeKt.decode(new byte[]{}, 134), StringDecodeKt.decode(new byte[]{}, 235))
                .x(commercialInfo));
    }

    /**
     * The decode call for cz sits inside the try, so a failure there is caught and reported as
     * well.
     */
    public static void reportTaskShow(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 55)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }

    }

    public static void reportTaskClick(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 20)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }

    }
}
