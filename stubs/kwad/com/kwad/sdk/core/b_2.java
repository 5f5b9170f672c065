/*
 * Stands for the Kuaishou ad SDK's obfuscated model contract (com.kwad.sdk.core.b_2, named b in the SDK), an SDK
 * internal not in this tree: a model that the obfuscated parsers in com.kwad.sdk.core.b.a read and write.
 * It is the JsonModel contract under another name; every BaseJsonModel is one.
 */
package com.kwad.sdk.core;

public interface b_2 extends JsonModel {
}
