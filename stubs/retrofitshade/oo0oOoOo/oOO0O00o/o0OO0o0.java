/*
 * Stands for the app's shrunk copy of Retrofit's form Field annotation (an outside library under an
 * obfuscated package, not in this tree): the name of the form field a parameter is sent as.
 * Retrofit itself does not read this copy.
 */
package oo0oOoOo.oOO0O00o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface o0OO0o0 {
    String value();
}
