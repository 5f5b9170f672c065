/*
 * Stands for the Kuaishou ad SDK's image load failure (com.kwad.sdk.core.imageloader.core.assist.FailReason), an SDK
 * internal not in this tree.
 */
package com.kwad.sdk.core.imageloader.core.assist;

public class FailReason {
}
