/*
 * Each public method builds a b.Dj() record, sets cz to a decoded string fixed for that method,
 * and passes it with the template to reportEvent. reportEvent attaches the template and sends the
 * record through c_2.Dg() and b_2.d with i(0.001). Only reportMuteChange adds a caller value, the
 * isMute flag through bm. All public methods catch Throwable and hand it to
 * ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller;
 * reportEvent depends on this and has no try of its own.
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

public final class PageActionReporter {

    /**
     * The template is set on the record before it is handed to x(), so it is present when b_2.d
     * runs. Every event in this class shares this decoded name and i(0.001), so the cz set by each
     * caller is what separates one event from another.
     */
    private static void reportEvent(AdTemplate adTemplate, a commercialInfo) {
        commercialInfo.setAdTemplate(adTemplate);
        b_2.d(c_2.Dg()
                .cv(StringDecodeKt.decode(new byte[]{}, 82))
                .i(0.001)
                .a(d_2.be(adTemplate))
                .M(NativeStringDecoder.decode(new byte[]{}, 115), NativeStringDecoder.decode(new byte[]{}, 68))
                .x(commercialInfo));
    }

    /**
     * The cz string is decoded on each call inside the try, so a decoding failure is also caught
     * and reported instead of thrown.
     */
    public static void reportCardShow(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 206)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportCardClick(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 206)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportCardClose(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 130)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportPageEnter(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 11)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportPageLeave(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 35)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * From here through reportVideoReplay, the five video methods send records that differ only in
     * their cz string. None carries position or duration; any such detail would have to be added
     * to the b.Dj() chain in the method.
     */
    public static void reportVideoStart(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 14)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportVideoEnd(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 227)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportVideoPause(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 72)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportVideoResume(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 74)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportVideoReplay(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 32)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Landing open and close records carry no URL or timing, only the cz string and the template
     * attached by reportEvent.
     */
    public static void reportLandingOpen(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 120)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportLandingClose(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 41)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * Form records, like the rest, go out with i(0.001) and the shared decoded name from
     * reportEvent; changing either in reportEvent affects every method in this class.
     */
    public static void reportFormSubmit(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 204)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportFormShow(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 151)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportCouponShow(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 129)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportCouponClick(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 253)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportShareStart(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 81)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportShareFinish(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 64)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * The reward methods obtain their cz through different decoders: StringDecodeKt for
     * reportRewardShow, NativeStringDecoder for click and close. Both calls sit inside the try, so
     * a failure in either is reported, not thrown.
     */
    public static void reportRewardShow(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 51)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportRewardClick(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 70)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportRewardClose(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 66)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    public static void reportSkipClick(final AdTemplate adTemplate) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(StringDecodeKt.decode(new byte[]{}, 75)));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }

    /**
     * isMute is passed to bm unchanged after cz is set; this is the only record here that carries
     * a caller-supplied value besides the template.
     */
    public static void reportMuteChange(final AdTemplate adTemplate, boolean isMute) {
        try {
            reportEvent(adTemplate, b.Dj()
                    .cz(NativeStringDecoder.decode(new byte[]{}, 120))
                    .bm(isMute));
        } catch (Throwable t) {
            ServiceProvider.reportSdkCaughtException(t);
        }
    }
}
