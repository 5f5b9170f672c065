/*
 * Stands for the Kuaishou ad SDK's model marker (com.ksad.json.annotation.KsJson), whose annotation
 * processor made the model-to-parser table (here com.kwad.sdk.core.json.JsonParsers).
 */
package com.ksad.json.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KsJson {
}
