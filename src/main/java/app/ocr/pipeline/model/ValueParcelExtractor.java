/*
 * A ValueMapper that casts its argument to ValueParcel and returns its value field; any other type
 * throws ClassCastException.
 */
package app.ocr.pipeline.model;

import app.ocr.vision.internal.ValueMapper;
import app.ocr.vision.internal.ValueParcel;

public final class ValueParcelExtractor implements ValueMapper {
    @Override
    public final Object apply(Object parcel) {
        return ((ValueParcel) parcel).value;
    }
}
