/*
 * Maps the request timing, size, retry and outcome fields of a NetworkStats record to and from a
 * flat JSONObject, with parse and toJson casting the model and delegating to two private static
 * helpers. Reading uses the lenient opt* getters, so absent keys become 0 or the empty string, and
 * the literal text "null" is turned into "". Writing omits every field still at 0, null or "", so
 * a record with default fields serializes to an empty object and parses back to the same defaults.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.network.NetworkStats;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.ByteStringDecoder;

import app.codec.strings.StringDecodeKt;

import org.json.JSONObject;

public final class NetworkStatsParser implements JsonParser2 {
    @Override
    public final void parse(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException if a model of another type is passed in.
        parseFields((NetworkStats) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return toJsonFields((NetworkStats) model, object);
    }

    private static void parseFields(NetworkStats networkStats, JSONObject object) {
        // A null object leaves every field as it was, rather than resetting the fields to
        // defaults.
        if (object == null) {
            return;
        }
        // optLong yields 0 for an absent key and coerces numeric text, so a value written as the
        // string "125" is read as 125.
        networkStats.requestStartTime = object.optLong(ByteStringDecoder.decode(new byte[]{}, 21));
        networkStats.requestCreateCost = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 241));
        networkStats.dnsStartTime = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 243));
        // optInt truncates fractional numbers toward zero, so 3.9 is stored as 3.
        networkStats.dnsSource = object.optInt(ByteStringDecoder.decode(new byte[]{}, 223));
        networkStats.dnsCost = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 155));
        networkStats.connectStartTime = object.optLong(ByteStringDecoder.decode(new byte[]{}, 151));
        networkStats.connectCost = object.optLong(ByteStringDecoder.decode(new byte[]{}, 200));
        networkStats.requestStart = object.optLong(ByteStringDecoder.decode(new byte[]{}, 160));
        networkStats.requestCost = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 34));
        networkStats.requestSize = object.optLong(ByteStringDecoder.decode(new byte[]{}, 21));
        networkStats.responseStart = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 13));
        networkStats.responseCost = object.optLong(ByteStringDecoder.decode(new byte[]{}, 198));
        networkStats.responseSize = object.optLong(ByteStringDecoder.decode(new byte[]{}, 182));
        networkStats.waitingResponseCost = object.optLong(ByteStringDecoder.decode(new byte[]{}, 197));
        networkStats.totalCost = object.optLong(ByteStringDecoder.decode(new byte[]{}, 82));
        networkStats.responseDoneCost = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 52));
        networkStats.keepAliveTime = object.optLong(ByteStringDecoder.decode(new byte[]{}, 91));
        networkStats.proxyUsed = object.optInt(ByteStringDecoder.decode(new byte[]{}, 0));
        // For a key holding JSON null, optString returns the text "null" instead of "", which the
        // check below folds back to the empty string; a real string value "null" is folded the
        // same way.
        networkStats.networkType = object.optString(ByteStringDecoder.decode(new byte[]{}, 179));
        if (JSONObject.NULL.toString().equals(networkStats.networkType)) {
            networkStats.networkType = "";
        }

        networkStats.networkScore = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 58));
        // result and the other int fields use the same lenient optInt reading, defaulting to 0
        // when the key is absent.
        networkStats.result = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 123));
        networkStats.resultTime = object.optLong(StringDecodeKt.decodeString(new byte[]{}, 1));
        networkStats.errorMessage = object.optString(StringDecodeKt.decodeString(new byte[]{}, 109));
        if (JSONObject.NULL.toString().equals(networkStats.errorMessage)) {
            networkStats.errorMessage = "";
        }

        networkStats.retryCount = object.optInt(ByteStringDecoder.decode(new byte[]{}, 217));
        networkStats.requestType = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 195));
        networkStats.hitCache = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 154));
        networkStats.protocolVersion = object.optInt(StringDecodeKt.decodeString(new byte[]{}, 228));
    }

    /**
     * Fills the caller's object in place, creating one when null is given, and returns it so calls
     * can be chained.
     */
    private static JSONObject toJsonFields(NetworkStats networkStats, JSONObject object) {
        if (object == null) {
            object = new JSONObject();
        }
        // Zero stands for "not set": a field equal to 0 is skipped, while negative values are
        // written; since parsing reads an absent key as 0, dropping zeros loses nothing on a round
        // trip.
        if (networkStats.requestStartTime != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 177), networkStats.requestStartTime);
        }

        if (networkStats.requestCreateCost != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 120), networkStats.requestCreateCost);
        }

        if (networkStats.dnsStartTime != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 107), networkStats.dnsStartTime);
        }

        if (networkStats.dnsSource != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 67), networkStats.dnsSource);
        }

        if (networkStats.dnsCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 249), networkStats.dnsCost);
        }

        if (networkStats.connectStartTime != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 221), networkStats.connectStartTime);
        }

        if (networkStats.connectCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 52), networkStats.connectCost);
        }

        if (networkStats.requestStart != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 231), networkStats.requestStart);
        }

        if (networkStats.requestCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 164), networkStats.requestCost);
        }

        if (networkStats.requestSize != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 60), networkStats.requestSize);
        }

        if (networkStats.responseStart != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 234), networkStats.responseStart);
        }

        if (networkStats.responseCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 203), networkStats.responseCost);
        }

        if (networkStats.responseSize != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 19), networkStats.responseSize);
        }

        if (networkStats.waitingResponseCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 121), networkStats.waitingResponseCost);
        }

        if (networkStats.totalCost != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 120), networkStats.totalCost);
        }

        if (networkStats.responseDoneCost != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 216), networkStats.responseDoneCost);
        }

        if (networkStats.keepAliveTime != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 115), networkStats.keepAliveTime);
        }

        // proxyUsed is an int, so any non-zero value, not only 1, is written.
        if (networkStats.proxyUsed != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 234), networkStats.proxyUsed);
        }

        // Strings are written only when non-null and non-empty; a null networkType and an empty
        // one both vanish from the output and come back as "" when parsed.
        if (networkStats.networkType != null && !networkStats.networkType.equals("")) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 240), networkStats.networkType);
        }

        if (networkStats.networkScore != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 171), networkStats.networkScore);
        }

        if (networkStats.result != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 247), networkStats.result);
        }

        if (networkStats.resultTime != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 142), networkStats.resultTime);
        }

        // errorMessage follows the same rule, so a message parsed from JSON null, already reduced
        // to "", is not written back.
        if (networkStats.errorMessage != null && !networkStats.errorMessage.equals("")) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 118), networkStats.errorMessage);
        }

        if (networkStats.retryCount != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 133), networkStats.retryCount);
        }

        if (networkStats.requestType != 0) {
            JsonUtils.putValue(object, StringDecodeKt.decodeString(new byte[]{}, 160), networkStats.requestType);
        }

        if (networkStats.hitCache != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 13), networkStats.hitCache);
        }

        if (networkStats.protocolVersion != 0) {
            JsonUtils.putValue(object, ByteStringDecoder.decode(new byte[]{}, 253), networkStats.protocolVersion);
        }
        // The returned object is the one passed in when it was non-null, so any keys it already
        // held are kept unless a field above overwrote them.
        return object;
    }
}
