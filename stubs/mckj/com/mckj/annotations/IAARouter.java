/*
 * Stands for com.mckj.annotations.IAARouter, a marker annotation of an outside router
 * library that no registry serves: the tab services carry it next to DRouter's @Service.
 */
package com.mckj.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface IAARouter {
}
