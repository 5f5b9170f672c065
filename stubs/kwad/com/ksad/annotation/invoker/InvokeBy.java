/*
 * Stands for the Kuaishou ad SDK's call-registration marker (com.ksad.annotation.invoker.InvokeBy):
 * its build step made the marked static method be called from invokerClass's method methodId.
 * Here the invoker classes call the marked methods themselves.
 */
package com.ksad.annotation.invoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
