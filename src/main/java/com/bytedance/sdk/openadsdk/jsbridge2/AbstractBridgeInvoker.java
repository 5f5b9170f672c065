/*
 * Dispatches numbered bridge calls to reflected methods: registerMethod maps an int id to a
 * Method, setTarget sets the receiver, and call looks the id up and invokes it. Both must be set
 * for call to run anything; otherwise call logs under the subclass's getTag and returns null.
 */
package com.bytedance.sdk.openadsdk.jsbridge2;

import android.util.SparseArray;

import com.bytedance.sdk.component.utils.LogUtils;
import com.natives.codec.strings.NativeStringDecoder;

import java.lang.reflect.Method;

import app.codec.strings.StringDecodeKt;

public abstract class AbstractBridgeInvoker implements JsBridgeInvoker {
    /**
     * Keyed by call id; registering the same id again replaces the earlier Method.
     */
    private SparseArray<Method> methods = new SparseArray<>();
    private Object target;

    public abstract String getTag();

    @Override // com.bytedance.sdk.openadsdk.jsbridge2.JsBridgeInvoker
    public <T> T call(int i, Object... objArr) {
        Method method = this.methods.get(i);
        if (method != null && this.target != null) {
            try {
                // A Class target means the registered method is static.
                return this.target instanceof Class ? (T) method.invoke(null, objArr) : (T) method.invoke(this.target, objArr);
            } catch (Throwable th) {
                // Any failure raised by the reflective invoke, including a wrong argument count or
                // type, is logged with the id and message and becomes a null result.
                LogUtils.log(getTag(), NativeStringDecoder.decodeString(new byte[0], 93) + i + StringDecodeKt.decodeString(new byte[0], 244) + th.getMessage());
                return null;
            }
        }
        // Reached when the id was never registered or no target has been set.
        LogUtils.log(getTag(), NativeStringDecoder.decodeString(new byte[0], 248) + i + StringDecodeKt.decodeString(new byte[0], 206));
        return null;
    }

    @Override // com.bytedance.sdk.openadsdk.jsbridge2.JsBridgeInvoker
    public void registerMethod(int i, Method method) {
        this.methods.put(i, method);
    }

    @Override // com.bytedance.sdk.openadsdk.jsbridge2.JsBridgeInvoker
    public void setTarget(Object obj) {
        this.target = obj;
    }
}
