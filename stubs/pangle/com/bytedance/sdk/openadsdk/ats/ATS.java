// Stand-in for the Pangle SDK's marker of a class that its service locator (ats.AutoService) serves
// under a name (ATS), a part of the SDK that this tree lacks; written from its caller
// core.ad.PitayaPluginAdapter. Nothing reads it here.
package com.bytedance.sdk.openadsdk.ats;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ATS {
    String value();

    boolean single() default false;
}
