/*
 * Stands for the Kuaishou ad SDK's one-argument function (com.kwad.sdk.function.JsonFunction), an SDK internal
 * not in this tree: picks a value out of a config object.
 */
package com.kwad.sdk.function;

public interface JsonFunction {
    Object apply(Object input);
}
