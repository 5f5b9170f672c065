// Stand-in for the Pangle SDK's marker of methods that its plugin interface exposes by number
// (ATSMethod), a part of the SDK that this tree lacks; written from its callers.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface ATSMethod {
    int value() default 0; // the image loader setup (openadsdk.v.vf) marks its methods without a number
}
