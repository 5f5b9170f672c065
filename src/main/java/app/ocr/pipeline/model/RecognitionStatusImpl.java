/*
 * Immutable status value made of an exception type code and an OptionalRemoteException. The
 * inherited isOk reports success only when that optional holds no exception, whatever the type
 * code is. Equality and hashing cover both fields.
 */
package app.ocr.pipeline.model;

import app.ocr.vision.internal.OptionalRemoteException;

public final class RecognitionStatusImpl extends RecognitionStatus {
    public final int exceptionType;
    public final OptionalRemoteException remoteException;

    public RecognitionStatusImpl(int exceptionType, OptionalRemoteException remoteException) {
        this.exceptionType = exceptionType;
        this.remoteException = remoteException;
    }

    @Override
    public final int exceptionType() {
        return this.exceptionType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Any RecognitionStatus matches when both the type code and the remote exception are
            // equal, read through its accessors. The remote exception must be non-null, because it
            // is dereferenced here.
            if (o instanceof RecognitionStatus) {
                RecognitionStatus that = (RecognitionStatus)o;
                if (this.exceptionType == that.exceptionType() && this.remoteException.equals(that.remoteException())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The type code is mixed in first, then the exception's hash, each after a multiply by
        // 1000003. This keeps the hash consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= this.exceptionType;
        h *= 1000003;
        h ^= this.remoteException.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        int type = this.exceptionType;
        String remoteExceptionString = this.remoteException.toString();
        return "VkpStatus{exceptionType=" + type + ", remoteException=" + remoteExceptionString + "}";
    }

    @Override
    public final OptionalRemoteException remoteException() {
        return this.remoteException;
    }
}
