/*
 * Stands for the Kuaishou ad SDK's result callback (com.kwad.sdk.function.ResultConsumer), an SDK internal not in
 * this tree.
 */
package com.kwad.sdk.function;

public interface ResultConsumer<T> {
    void accept(T result);
}
