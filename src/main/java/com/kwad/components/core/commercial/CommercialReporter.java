/*
 * Reports load and update stages as CommercialEvent messages through CommercialLogger. Each public
 * method sets a fixed type code: 1 load start, 2 update skipped, 3 pre-update, 4 post-update, 5
 * plugin loaded, 6 load finish, 7 load error, 8 version code. Every method except reportLoadError
 * goes through logEvent, which sends a sampled log. reportLoadError calls send directly with
 * isFullLog true. All public methods catch any Throwable and hand it to
 * ServiceProvider.reportSdkCaughtException instead of rethrowing.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * @noinspection unused
 */
public final class CommercialReporter {

    public static void reportLoadStart(final String position, final long timestamp) {
        try {
            final CommercialEvent event =
                new CommercialEvent().setPosition(position).setTimestamp(timestamp).setType(1L);
            // Goes through logEvent, so this start event is sampled rather than always sent.
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportLoadFinish(final String position, final long timestamp) {
        try {
            final CommercialEvent event =
                new CommercialEvent().setPosition(position).setTimestamp(timestamp).setType(6L);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportVersionCode(final String position, final long timestamp,
                                            final int index) {
        try {
            // Type 8 reuses the index field to carry the version value given by the caller.
            final CommercialEvent event = new CommercialEvent().setPosition(position)
                .setType(8L).setIndex(index).setTimestamp(timestamp);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportUpdateSkipped(final String position, final long timestamp, final int index) {
        try {
            // Type 2 records a skipped update, with index telling which entry was skipped. The
            // index value is passed through unchanged.
            final CommercialEvent event =
                new CommercialEvent().setPosition(position).setTimestamp(timestamp).setIndex(index)
                    .setType(2L);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportLoadError(final String position, final long timestamp, final int code,
                                  final String module, final String extra) {
        try {
            // Type 7 is the only event in this class with a code. It bypasses logEvent so that it
            // is sent as a full log with sample rate 1.0.
            final CommercialEvent event = new CommercialEvent().setPosition(position).setTimestamp(timestamp)
                .setCode(code).setExtra(extra).setModule(module).setType(7L);
            send(event, true);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPreUpdate(final String position, final long timestamp, final String extra) {
        try {
            final CommercialEvent event =
                    new CommercialEvent().setPosition(position).setTimestamp(timestamp).setExtra(extra)
                            .setType(3L);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPostUpdate(final String position, final long timestamp, final String extra) {
        try {
            final CommercialEvent event = new CommercialEvent().setPosition(position)
                .setTimestamp(timestamp).setExtra(extra).setType(4L);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportPluginLoaded(final String position, final long timestamp, final String extra) {
        try {
            final CommercialEvent event =
                    new CommercialEvent().setPosition(position).setExtra(extra).setTimestamp(timestamp)
                            .setType(5L);
            logEvent(event);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    private static void logEvent(final CommercialEvent event) {
        // Single route for the sampled events. Changing the flag here changes the sampling for the
        // seven methods that call logEvent.
        send(event, false);
    }

    // Full logs use a sample rate of 1.0, all others 0.01.
    private static void send(final CommercialEvent commercialEvent, boolean isFullLog) {
        // Same shape as CommercialEventReporter.send, but with its own decoder inputs for category
        // and tag. The CommercialEvent argument becomes the message of a
        // com.kwad.sdk.commercial.CommercialEvent, which has the same simple name but is a
        // different type.
        CommercialLogger.report(com.kwad.sdk.commercial.CommercialEvent.create()
            .setCategory(isFullLog
                ? NativeStringDecoder.decodeString(new byte[]{}, 235)
                : NativeStringDecoder.decodeString(new byte[]{}, 177))
            .setSampleRate(isFullLog ? 1.0 : 0.01)
            .setTag(StringDecodeKt.decodeString(new byte[]{}, 118),
                NativeStringDecoder.decodeString(new byte[]{}, 46))
            .setMessage(commercialEvent)
            .setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType.DEFAULT));
    }

}
