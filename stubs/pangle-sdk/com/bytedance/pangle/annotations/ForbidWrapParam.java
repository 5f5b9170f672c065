// Stand-in for the Pangle plugin runtime's own missing internals: marks a parameter that the
// plugin runtime must hand over unwrapped (here only a marker).
package com.bytedance.pangle.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.PARAMETER})
public @interface ForbidWrapParam {
}
