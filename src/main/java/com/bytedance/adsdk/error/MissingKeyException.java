/*
 * Unchecked exception whose message a helper builds from a decoded fragment, the property name and
 * the value.
 */
package com.bytedance.adsdk.error;

import app.util.helpers.CommonUtils;

public class MissingKeyException extends RuntimeException {
    public MissingKeyException(String propName, String value) {
        super(CommonUtils.appendDecodedStringTwo(new byte[]{}, 21,
                CommonUtils.newBuilderFrom(propName), value));
    }
}
