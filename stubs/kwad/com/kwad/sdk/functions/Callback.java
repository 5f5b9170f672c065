/*
 * Stands for the Kuaishou ad SDK's one-argument callback (com.kwad.sdk.functions.Callback), an SDK internal not in
 * this tree: hands a value to the caller's code.
 */
package com.kwad.sdk.functions;

public interface Callback<T> {
    void accept(T value);
}
