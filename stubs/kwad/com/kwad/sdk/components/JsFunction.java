/*
 * Stands for the Kuaishou ad SDK's template engine callback (com.kwad.sdk.components.JsFunction), an SDK
 * internal not in this tree: a function the template script calls with its arguments.
 */
package com.kwad.sdk.components;

public interface JsFunction {
    Object call(Object... args);
}
