/*
 * Reports the given NamedItemList as the message of one commercial event of general business type,
 * with a fixed category and tag pair.
 */
package com.kwad.sdk.report2;

import com.kwad.sdk.commercial.CommercialEvent;
import com.kwad.sdk.commercial.CommercialLogger;
import com.kwad.sdk.report.event.NamedItemList;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * 商业化上报
 */
public class CommercialReporter {
    public static final String TAG = NativeStringDecoder.decodeString(new byte[]{}, 61) + CommercialReporter.class.getSimpleName();

    public static void report(NamedItemList entries) {
        // The category, tag name and tag value are fixed decoded strings, so every report from
        // here is grouped alike and only the message differs.
        var event = CommercialEvent.create()
                .setCategory(NativeStringDecoder.decodeString(new byte[]{}, 123))
                .setRatio(1.0)
                .setTags(NativeStringDecoder.decodeString(new byte[]{}, 131), StringDecodeKt.decodeString(new byte[]{}, 40))
                .setMessage(entries)
                .setBusinessType(BusinessType.GENERAL);
        // The event, with the 1.0 ratio set above, is handed to CommercialLogger.d.
        CommercialLogger.d(event);
    }
}
