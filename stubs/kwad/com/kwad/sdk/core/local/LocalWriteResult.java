/*
 * Stands for the Kuaishou ad SDK's file save outcome (com.kwad.sdk.core.local.LocalWriteResult), an SDK internal not
 * in this tree.
 */
package com.kwad.sdk.core.local;

public enum LocalWriteResult {
    SUCCESS,
    /** The bytes could not be written. */
    FAIL,
    /** There is no folder to write to. */
    NO_STORAGE
}
