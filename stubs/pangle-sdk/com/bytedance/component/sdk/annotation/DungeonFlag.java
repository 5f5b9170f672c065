// Stand-in for com.bytedance.component.sdk.annotation.DungeonFlag, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.component.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A marker the SDK puts on its protected methods; it means nothing at run time. */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface DungeonFlag {
}
