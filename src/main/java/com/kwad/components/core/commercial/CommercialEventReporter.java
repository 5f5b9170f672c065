/*
 * Sends update-lifecycle events to CommercialLogger, each built as a CommercialExtEvent with a
 * numeric type: 1 for start, 3 for success and 2 for failure. Every public method builds its event
 * and passes it to the private send. Every public method catches any Throwable and forwards it to
 * ServiceProvider.reportSdkCaughtException, so a reporting problem never reaches the caller. Only
 * the failure path marks its event as a full log.
 */
package com.kwad.components.core.commercial;

import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.service.ServiceProvider;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * @noinspection unused
 */
public final class CommercialEventReporter {

    public static void reportUpdateSuccess(final String position, final long timestamp, final long duration, final String extra) {
        try {
            // Type 3 marks a successful update, and duration is set only on this event in this
            // class. The event goes out as a sampled log.
            send(new CommercialExtEvent().setPosition(position).setTimestamp(timestamp).setDuration(duration)
                    .setExtra(extra).setType(3L), false);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportUpdateFail(final String position, final long timestamp, final int status,
                                      final String extra, final String module) {
        try {
            // Type 2 marks a failure. It is the one event here sent as a full log, so no failure
            // is dropped by sampling. Status and module are filled only on this path.
            send(new CommercialExtEvent()
                    .setPosition(position).setTimestamp(timestamp).setStatus(status).setExtra(extra)
                    .setModule(module).setType(2L), true);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportUpdateStart(final String position, final long timestamp, final String extra) {
        try {
            // Type 1 marks the start of an update and carries only position, extra and timestamp.
            // It is sent as a sampled log.
            send(new CommercialExtEvent()
                    .setPosition(position).setExtra(extra).setTimestamp(timestamp)
                    .setType(1L), false);
        } catch (final Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    // Full logs use a sample rate of 1.0, all others 0.01.
    private static void send(final CommercialExtEvent mobEvent, boolean isFullLog) {
        // Wraps the extension event as the message of a new logger event. The category comes from
        // one of two decoder calls, picked by isFullLog, the tag pair comes from two further
        // decoder calls, and the business type is always DEFAULT.
        CommercialLogger.report(com.kwad.sdk.commercial.CommercialEvent.create()
                .setCategory(isFullLog
                        ? NativeStringDecoder.decodeString(new byte[]{}, 218)
                        : NativeStringDecoder.decodeString(new byte[]{}, 49))
                .setSampleRate(isFullLog ? 1.0 : 0.01)
                .setTag(NativeStringDecoder.decodeString(new byte[]{}, 142),
                        StringDecodeKt.decodeString(new byte[]{}, 223))
                .setMessage(mobEvent)
                .setBusinessType(com.kwai.adclient.kscommerciallogger.model.BusinessType.DEFAULT));

    }

}
