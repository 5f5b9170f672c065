/*
 * Holds a result report and answers questions about it. Six predicates each compare status with
 * one decoded constant, and getErrorReasonCode reads errorReason as a number. The fields are
 * public and set from outside, so every answer reflects their values at the time of the call.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

@KsJson
public class ResultInfo extends ResponseModel {
    public String status;
    public String errorReason;
    public int errorCode;
    public int resultType;

    public final boolean isFailed() {
        // TextUtils.equals does not throw on a null status, and a status that matches none of the
        // constants makes every one of these predicates return false.
        return TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 117), this.status);
    }

    public final boolean isSuccessStatus() {
        return TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 94),
                status);
    }

    public final boolean isPendingStatus() {
        return TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 149),
                status);
    }

    public final boolean isCancelledStatus() {
        return TextUtils.equals(StringDecodeKt.decodeString(new byte[]{}, 128), status);
    }

    public final boolean isReadyStatus() {
        return TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 56),
                status);
    }

    public final boolean isDoneStatus() {
        return TextUtils.equals(NativeStringDecoder.decodeString(new byte[]{}, 173),
                status);
    }

    // Returns 0 when errorReason is not a number
    public final int getErrorReasonCode() {
        int result = 0;
        try {
            // Parses as a long and then narrows to int, which keeps only the low 32 bits, so
            // 4294967297 gives 1. A null errorReason also throws NumberFormatException and
            // therefore gives 0.
            result = (int) Long.parseLong(errorReason);
        } catch (NumberFormatException e) {
            Logger.printStackTrace(e);
        }
        return result;
    }
}
