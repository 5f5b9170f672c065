package app.ocr.pipeline.model;

import app.ocr.vision.internal.ParcelList;
import app.ocr.vision.internal.RegularParcelList;
import app.ocr.vision.internal.TextParcel;

/** Wrapper for the recognition status together with the text and line box parcels. */
public abstract class RecognitionResults {

    /**
     * Builds results that carry only a status, with empty text, an empty line box list and
     * isFromColdCall false.
     */
    public static RecognitionResults create(RecognitionStatus status) {
        ParcelList emptyLineBoxParcels = RegularParcelList.EMPTY;
        TextParcel emptyTextParcel = new TextParcel("", emptyLineBoxParcels);
        return new RecognitionResultsImpl(
                status, emptyTextParcel, emptyLineBoxParcels, false /* isFromColdCall */);
    }
    public abstract RecognitionStatus status();

    /** Returns the recognition result. */
    public abstract TextParcel textParcel();

    /**
     * Never null, because RecognitionResultsImpl rejects a null list.
     */
    public abstract ParcelList lineBoxParcels();

    /** Returns whether the results come from a cold call. */
    public abstract boolean isFromColdCall();
}
