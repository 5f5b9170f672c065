// Stand-in for the Pangle SDK's own missing internals: a registry of methods called by number
// on one target (written from AbstractBridgeInvoker, its implementer, and its callers).
package com.bytedance.sdk.openadsdk.jsbridge2;

import java.lang.reflect.Method;

public interface JsBridgeInvoker {
    <T> T call(int id, Object... args);

    void registerMethod(int id, Method method);

    void setTarget(Object target);
}
