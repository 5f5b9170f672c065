/*
 * Stands for com.razerdp.annotations.modules.ServiceImpl, the marker of a compile-time service
 * registry (annotation processor, not on Maven Central): marks a class as a module's service
 * implementation. No processor runs here, so nothing is generated.
 */
package com.razerdp.annotations.modules;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ServiceImpl {
}
