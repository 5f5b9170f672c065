/*
 * Immutable value holder for one recognition outcome: a status, a text parcel, line box parcels
 * and a cold-call flag. Equality and hashing use all four fields, so two results with the same
 * contents are interchangeable as map keys or set members. The abstract class's create method
 * builds instances of this class with empty text and line boxes.
 */
package app.ocr.pipeline.model;

import java.util.Objects;

import app.ocr.vision.internal.ParcelList;
import app.ocr.vision.internal.TextParcel;

public final class RecognitionResultsImpl extends RecognitionResults {
    public final RecognitionStatus status;
    public final TextParcel textParcel;
    public final ParcelList lineBoxParcels;
    public final boolean isFromColdCall;

    public RecognitionResultsImpl(RecognitionStatus status, TextParcel textParcel, ParcelList lineBoxParcels, boolean isFromColdCall) {
        this.status = status;
        this.textParcel = textParcel;
        // Only lineBoxParcels is null-checked. Status and textParcel are dereferenced later by
        // equals, hashCode and toString, so they must be non-null too.
        Objects.requireNonNull(lineBoxParcels, "Null lineBoxParcels");
        this.lineBoxParcels = lineBoxParcels;
        this.isFromColdCall = isFromColdCall;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            boolean isEqual;
            // Fields are compared through the other object's accessors, so an instance can equal
            // any RecognitionResults subclass with matching values.
            if (o instanceof RecognitionResults) {
                RecognitionResults that = (RecognitionResults)o;
                if (this.status.equals(that.status()) && this.textParcel.equals(that.textParcel()) && this.lineBoxParcels.equals(that.lineBoxParcels()) && this.isFromColdCall == that.isFromColdCall()) {
                    isEqual = true;
                    return isEqual;
                }
            }

            isEqual = false;
            return isEqual;
        }
    }

    @Override
    public final int hashCode() {
        // Each field's hash is mixed in by multiplying by 1000003 and then XOR-ing. For the flag,
        // true gives 1231 and false gives 1237, the same values Boolean.hashCode uses. The fields
        // are the ones equals compares, so equal objects hash alike.
        int h = 1;
        h *= 1000003;
        h ^= this.status.hashCode();
        h *= 1000003;
        h ^= this.textParcel.hashCode();
        h *= 1000003;
        h ^= this.lineBoxParcels.hashCode();
        h *= 1000003;
        h ^= this.isFromColdCall ? 1231 : 1237;
        return h;
    }

    @Override
    public final String toString() {
        String statusString = this.status.toString();
        String textParcelString = this.textParcel.toString();
        String lineBoxParcelsString = this.lineBoxParcels.toString();
        boolean fromColdCall = this.isFromColdCall;
        return "VkpResults{status=" + statusString + ", textParcel=" + textParcelString + ", lineBoxParcels=" + lineBoxParcelsString + ", fromColdCall=" + fromColdCall + "}";
    }

    @Override
    public final TextParcel textParcel() {
        return this.textParcel;
    }

    @Override
    public final boolean isFromColdCall() {
        return this.isFromColdCall;
    }

    @Override
    public final RecognitionStatus status() {
        return this.status;
    }

    @Override
    public final ParcelList lineBoxParcels() {
        return this.lineBoxParcels;
    }
}
