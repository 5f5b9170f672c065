/*
 * Receives callbacks over a binder interface and keeps one string result from them. Each bundle is
 * logged. Only event type 0 with a non-null bundle replaces stringResult, which is volatile so
 * that another thread can read it.
 */
package com.bytedance.dr.honor;

import android.os.Bundle;

import com.bytedance.applog.log.IAppLogLogger;
import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.dr.aidl.ICallbackService;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

public class StringResultCallback extends ICallbackService.CallbackServiceStub {
    /**
     * Starts as an empty string. After a matching event it can become null, because
     * Bundle.getString returns null for a missing key.
     */
    public volatile String stringResult = "";

    @Override
    public void notifyValues(int eventType, long longVal, boolean boolVal, float floatVal, double dval, String strVal) {
    }

    @Override
    public void notifyBundle(int eventType, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecoded(new byte[]{}, 188, builder, eventType);
        logger.debug(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 48)).append(bundle).toString());
        // Any other event type, or a null bundle, leaves the previous string in place.
        if (eventType == 0 && bundle != null) {
            this.stringResult = bundle.getString(NativeStringDecoder.decodeString(new byte[]{}, 223));
            LoggerImpl.global().debug(LogMessageBuilder.create(StringDecodeKt.decodeString(new byte[]{}, 94)).append(this.stringResult).toString());
        }
    }
}
