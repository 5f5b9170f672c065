/*
 * Receives callbacks over a binder interface and keeps one boolean result from them. Each incoming
 * bundle is logged. Only an event type of 0 with a non-null bundle updates booleanResult, which is
 * volatile so that another thread can read the latest value.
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

public class BooleanResultCallback extends ICallbackService.CallbackServiceStub {
    /**
     * Starts false, so a reader that checks before any event 0 arrives sees false. A bundle that
     * lacks the key also gives false, because Bundle.getBoolean defaults to false.
     */
    public volatile boolean booleanResult = false;

    @Override
    public void notifyValues(int eventType, long longVal, boolean boolVal, float floatVal, double dval, String strVal) {
    }

    @Override
    public void notifyBundle(int eventType, Bundle bundle) {
        IAppLogLogger logger = LoggerImpl.global();
        StringBuilder builder = new StringBuilder();
        CommonUtils.appendDecoded(new byte[]{}, 29, builder, eventType);
        logger.debug(builder.append(NativeStringDecoder.decodeString(new byte[]{}, 124)).append(bundle).toString());
        // Other event types and null bundles are only logged, and the last stored value stays as
        // it is.
        if (eventType == 0 && bundle != null) {
            this.booleanResult = bundle.getBoolean(NativeStringDecoder.decodeString(new byte[]{}, 233));
            LoggerImpl.global().debug(LogMessageBuilder.create(StringDecodeKt.decodeString(new byte[]{}, 7)).append(this.booleanResult).toString());
        }
    }
}
