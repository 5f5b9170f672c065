/* Stands for a marker annotation of the ad SDK's build tools (com.bytedance.component.sdk.annotation, not in this tree) on methods the SDK keeps; it carries nothing. */
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface HungeonFlag {
}
