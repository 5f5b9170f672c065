/*
 * Stands for the app's shrunk copy of Retrofit's POST annotation (an outside library under an
 * obfuscated package, not in this tree): the relative path a form is posted to. Retrofit itself
 * does not read this copy.
 */
package oo0oOoOo.oOO0O00o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface o0000o_2 {
    String value() default "";
}
