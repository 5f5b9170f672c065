/*
 * A ValueMapper that casts its argument to EntryParcel and returns its value field; any other type
 * throws ClassCastException.
 */
package app.ocr.pipeline.model;

import app.ocr.vision.internal.EntryParcel;
import app.ocr.vision.internal.ValueMapper;

public final class ParcelFieldExtractor implements ValueMapper {
    @Override
    public final Object apply(Object parcel) {
        return ((EntryParcel) parcel).value;
    }
}
