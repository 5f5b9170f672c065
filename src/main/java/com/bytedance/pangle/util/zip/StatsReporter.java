/*
 * Reads the central directory of the archive at apkPath and runs ZipAligner over it with the two
 * option flags, returning true on success and false on failure. When reportType is non-zero, the
 * outcome is sent through EventDispatcher with an outcome code, the caller's label and value, the
 * elapsed time and a message built from the flags.
 */
package com.bytedance.pangle.util.zip;

import com.bytedance.pangle.events.EventDispatcher;
import com.bytedance.pangle.log.LogUtils;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.zip.directory.CentralDirectoryReader;
import com.bytedance.pangle.util.zip.model.StatsResult;
import com.bytedance.sdk.openadsdk.api.Logger2;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;
import app.util.helpers.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter {
    /**
     * reportType 0 suppresses all reporting. Type 1 uses codeSuccess or codeUnknown and type 2
     * uses codeTwo or codeInvalid, depending on the outcome; any other value reports code 0.
     */
    public static boolean reportLoad(String apkPath, boolean firstOption, boolean secondOption, final String eventLabel, final int eventValue, int reportType) {
        final long currentTimeMillis = System.currentTimeMillis();
        boolean result = true;
        int code = 0;
        try {
            StatsResult read = new CentralDirectoryReader().read(apkPath);
            new ZipAligner(read).align(firstOption, secondOption);
        } catch (Throwable th) {
            // If logging the failure itself throws, the inner handler sends the report and
            // rethrows that logging error, so the caller gets an exception instead of false.
            try {
                ZeusLogger.errReport(NativeStringDecoder.decodeString(new byte[]{}, 10), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 158)).append(apkPath).append(StringDecodeKt.decodeString(new byte[]{}, 67)).append(firstOption).append(NativeStringDecoder.decodeString(new byte[]{}, 36)).append(secondOption).toString(), th);
            } catch (Throwable th2) {
                if (reportType != 0) {
                    switch (reportType) {
                        case 1:
                            code = EventDispatcher.ErrorCode.codeUnknown;
                            break;
                        case 2:
                            code = EventDispatcher.ErrorCode.codeInvalid;
                            break;
                        default:
                            break;
                    }
                    String message = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 116)).append(secondOption).append(NativeStringDecoder.decodeString(new byte[]{}, 194)).append(firstOption).toString();
                    ZeusLogger.d(StringDecodeKt.decodeString(new byte[]{}, 69), StringDecodeKt.decodeString(new byte[]{}, 190).concat(String.valueOf(message)));
                    sendReport(code, eventLabel, eventValue, System.currentTimeMillis() - currentTimeMillis, th, message);
                }
                throw th2;
            }
            // Normal failure path: the report carries the caught throwable, and the method returns
            // false.
            if (reportType != 0) {
                int failCode;
                switch (reportType) {
                    case 1:
                        failCode = EventDispatcher.ErrorCode.codeUnknown;
                        break;
                    case 2:
                        failCode = EventDispatcher.ErrorCode.codeInvalid;
                        break;
                    default:
                        failCode = 0;
                        break;
                }
                StringBuilder builder = new StringBuilder(StringDecodeKt.decodeString(new byte[]{}, 251)).append(secondOption);
                String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 70, builder, firstOption);
                ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 255), StringDecodeKt.decodeString(new byte[]{}, 154).concat(String.valueOf(message)));
                sendReport(failCode, eventLabel, eventValue, System.currentTimeMillis() - currentTimeMillis, th, message);
            }
            return false;
        }
        // Success path: the report is sent with a null throwable.
        if (reportType != 0) {
            switch (reportType) {
                case 1:
                    code = EventDispatcher.ErrorCode.codeSuccess;
                    break;
                case 2:
                    code = EventDispatcher.ErrorCode.codeTwo;
                    break;
                default:
                    break;
            }
            StringBuilder builder = new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 164)).append(secondOption);
            String message = CommonUtils.appendDecodedBoolString(new byte[]{}, 98, builder, firstOption);
            ZeusLogger.d(NativeStringDecoder.decodeString(new byte[]{}, 153), NativeStringDecoder.decodeString(new byte[]{}, 249).concat(String.valueOf(message)));
            sendReport(code, eventLabel, eventValue, System.currentTimeMillis() - currentTimeMillis, null, message);
        }
        return result;
    }

    /**
     * Builds three JSON objects: a category with the code, label and value, a metric with the
     * duration, and an extra with the message followed by the throwable's text. A JSONException is
     * logged, and the event is still dispatched with whatever fields were set. For example, a
     * start at 1000 ms and an end at 1250 ms gives a duration of 250.
     */
    private static void sendReport(final int code, final String eventLabel, final int eventValue, final long duration, final Throwable throwable, final String message) {
        final JSONObject categoryJson = new JSONObject();
        final JSONObject extraJson = new JSONObject();
        final JSONObject metricJson = new JSONObject();
        try {
            categoryJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 78), LogUtils.safeValue(Integer.valueOf(code)));
            categoryJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 68), LogUtils.safeValue(eventLabel));
            categoryJson.putOpt(NativeStringDecoder.decodeString(new byte[]{}, 57), LogUtils.safeValue(Integer.valueOf(eventValue)));
            metricJson.putOpt(StringDecodeKt.decodeString(new byte[]{}, 230), LogUtils.safeLong(duration));
            extraJson.putOpt(StringDecodeKt.decodeString(new byte[]{}, 203), message + LogUtils.throwableToString(throwable));
        } catch (JSONException e) {
            Logger2.log(e);
        }
        EventDispatcher.getInstance().dispatchEvent(EventDispatcher.tokenB, categoryJson, metricJson, extraJson);
    }
}
