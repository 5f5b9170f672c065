// Stand-in for the Pangle SDK's public annotation that gives a host method its call id in the SDK's
// bridge registry, read by core.dispatch.helper.LogBridge.
package com.bytedance.sdk.openadsdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface TTM {
    int value();
}
