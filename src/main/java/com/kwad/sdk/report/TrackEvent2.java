/*
 * One tracked UI event, built with chained setters that each return the same instance. Its
 * timestamp is fixed at creation, and RuleManager sets the sample rate once a rule matches. toJson
 * writes the rate, its rounded reciprocal, the timestamp and the three names into a new JSON
 * object.
 */
package com.kwad.sdk.report;

import app.codec.strings.StringDecodeKt;
import com.natives.codec.strings.NativeStringDecoder;

import org.json.JSONObject;

public final class TrackEvent2 implements JsonConvertible {
    public double sampleRate;
    /**
     * Captured at construction, so it records when the event was reported, not when it was matched
     * or sent.
     */
    public long timestamp = System.currentTimeMillis();

    public String pageName;
    public String elementName;
    public String extraInfo;

    public static TrackEvent2 create() {
        return new TrackEvent2();
    }

    public final TrackEvent2 setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    public final TrackEvent2 setElementName(String elementName) {
        this.elementName = elementName;
        return this;
    }

    public final TrackEvent2 setExtraInfo(String jsonPropString) {
        this.extraInfo = jsonPropString;
        return this;
    }

    /**
     * Set from the matched rule, so it is always above zero for dispatched events.
     */
    public final TrackEvent2 setSampleRate(double sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /**
     * 将Bean对象转换为Json
     *
     */
    @Override
    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        JsonUtils.putOpt(obj, StringDecodeKt.decodeString(new byte[] { }, 28), sampleRate);
        // Stores the reciprocal rounded to a whole number: a rate of 0.25 stores 4.0. The rate
        // must be non-zero here.
        JsonUtils.putOpt(obj, StringDecodeKt.decodeString(new byte[] { }, 71),
                SdkUtils.reciprocal(sampleRate));
        JsonUtils.putValue(obj, StringDecodeKt.decodeString(new byte[] { }, 173), timestamp);
        JsonUtils.putValue(obj, StringDecodeKt.decodeString(new byte[] { }, 156), this.pageName);
        JsonUtils.putValue(obj, NativeStringDecoder.decodeString(new byte[] { }, 44), this.elementName);
        JsonUtils.putValue(obj, StringDecodeKt.decodeString(new byte[] { }, 35), this.extraInfo);
        return obj;
    }
}
