/*
 * Plain holder for a latitude/longitude pair, both zero until set, plus a decoded tag.
 */
package com.kwad.sdk.commercial.c;

import com.natives.codec.strings.NativeStringDecoder;

public class LocationInfo {
    public String tag = NativeStringDecoder.decode(new byte[]{}, 167);
    public double latitude;
    public double longitude;
}
