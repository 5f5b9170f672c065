package com.bytedance.adsdk.function;

import android.text.TextUtils;

import com.bytedance.adsdk.dispatch.CallInfo;
import com.natives.codec.strings.NativeStringDecoder;

import app.codec.strings.StringDecodeKt;

/**
 * Maps a function name to a new JsonFunction and runs calls described by a CallInfo.
 * evaluateExpression looks up the function by the call's name and evaluates it with a null JSON
 * object. Because that object is null, JsonFieldFunction can only return its default value or null
 * on this path. createFunction works in two steps: the name's hashCode picks a candidate, equals
 * confirms it and sets an index, and a second switch turns the index into an instance. Each call
 * builds a new object, and nothing is cached.
 */
public class FunctionFactory {
    public static Object evaluateExpression(CallInfo callInfo) {
        if (callInfo == null) return null;
        JsonFunction func = FunctionFactory.createFunction(callInfo.getName());
        // An unknown name gives null rather than an exception.
        if (func == null) return null;
        return func.evaluate(null, callInfo.getArgs());
    }

    public static JsonFunction createFunction(String funcName) {
        if (TextUtils.isEmpty(funcName)) {
            return null;
        }
        // Match on the hash first, then confirm with equals.
        int index = -1;
        switch (funcName.hashCode()) {
            case -652088201:
                if (funcName.equals(StringDecodeKt.decodeString(new byte[]{}, 253))) {
                    index = 5;
                }
                break;
            case 3143097:
                if (funcName.equals(NativeStringDecoder.decodeString(new byte[]{}, 13))) {
                    index = 0;
                }
                break;
            case 94642797:
                if (funcName.equals(StringDecodeKt.decodeString(new byte[]{}, 238))) {
                    index = 4;
                }
                break;
            case 96955127:
                if (funcName.equals(NativeStringDecoder.decodeString(new byte[]{}, 198))) {
                    index = 1;
                }
                break;
            case 515198113:
                if (funcName.equals(NativeStringDecoder.decodeString(new byte[]{}, 222))) {
                    index = 7;
                }
                break;
            case 1052832078:
                if (funcName.equals(NativeStringDecoder.decodeString(new byte[]{}, 175))) {
                    index = 3;
                }
                break;
            case 1508134777:
                if (funcName.equals(StringDecodeKt.decodeString(new byte[]{}, 207))) {
                    index = 6;
                }
                break;
            case 2056988195:
                if (funcName.equals(NativeStringDecoder.decodeString(new byte[]{}, 178))) {
                    index = 2;
                }
                break;
            default:
                break;
        }
        // Index stays -1 when no hash matches or when equals rejects a different name that has the
        // same hash, so the default branch returns null.
        switch (index) {
            case 0:
                return new ConcatFunction();
            case 1:
                return new FirstNonEmptyFunction();
            case 2:
                return new SubstringFunction();
            case 3:
                return new JsonFieldFunction();
            case 4:
                return new ChunkFunction();
            case 5:
                return new ToNumberFunction();
            case 6:
                return new JoinFunction();
            case 7:
                return new LengthFunction();
            default:
                return null;
        }
    }
}
