/*
 * Stands for the Kuaishou ad SDK's consumer type (com.kwad.sdk.functions.ValueConsumer), an SDK internal not in
 * this tree: takes each value handed to it.
 */
package com.kwad.sdk.functions;

public interface ValueConsumer {
    void accept(Object value);
}
