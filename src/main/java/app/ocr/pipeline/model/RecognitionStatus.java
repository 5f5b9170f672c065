package app.ocr.pipeline.model;

import app.ocr.vision.internal.OptionalRemoteException;

/** Wrapper for all status of the recognition results. */
public abstract class RecognitionStatus { //The OK status, or a remote exception.
    /** Returns the remote exception reported by the recognizer, if any. */
    public abstract OptionalRemoteException remoteException();

    /**
     * OK depends only on whether a remote exception is present; exceptionType is not consulted.
     */
    public final boolean isOk() {
        return !(remoteException().isPresent());
    }

    public abstract int exceptionType();
}
