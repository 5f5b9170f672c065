/*
 * JSON model with two public fields: a last show timestamp that starts at -1 and a show count that
 * starts at 0.
 */
package com.kwad.components.ad.interstitial.counter;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;

import java.text.SimpleDateFormat;

import app.codec.strings.StringDecodeKt;

@KsJson
public class ShowRecord extends BaseJsonModel {
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecodeKt.decodeString(new byte[]{}, 33));

    public long lastShowTime = -1;
    public int showCount = 0;
}
