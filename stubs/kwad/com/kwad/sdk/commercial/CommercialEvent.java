/*
 * Stands for the Kuaishou ad SDK's commercial report event (com.kwad.sdk.commercial.CommercialEvent), an SDK
 * internal not in this tree: category, sample rate, event name and type, business type, tag and the
 * info model of one monitoring report, made with create() and handed to CommercialLogger.report.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.LogTag;

public class CommercialEvent {
    public String category;
    public double sampleRate = 1.0;
    public String eventName;
    public String eventType;
    public BusinessType businessType = BusinessType.DEFAULT;
    public LogTag tag = LogTag.GENERAL;
    public JsonModel info;

    public static CommercialEvent create() {
        return new CommercialEvent();
    }

    public CommercialEvent setCategory(String category) {
        this.category = category;
        return this;
    }

    public CommercialEvent setSampleRate(double rate) {
        this.sampleRate = rate;
        return this;
    }

    public CommercialEvent setEvent(String name, String type) {
        this.eventName = name;
        this.eventType = type;
        return this;
    }

    public CommercialEvent setBusinessType(BusinessType type) {
        this.businessType = type;
        return this;
    }

    public CommercialEvent setTag(LogTag tag) {
        this.tag = tag;
        return this;
    }

    public CommercialEvent setInfo(JsonModel info) {
        this.info = info;
        return this;
    }

    // the same setters under the other names that callers use
    public CommercialEvent setEventId(String category) {
        return setCategory(category);
    }

    public CommercialEvent setRatio(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEvent setTags(String name, String type) {
        return setEvent(name, type);
    }

    public CommercialEvent setMessage(JsonModel info) {
        return setInfo(info);
    }

    // the builder's short names (AppVersionReporter), each the same as its set* form
    public CommercialEvent category(String category) {
        return setCategory(category);
    }

    public CommercialEvent sampleRate(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEvent tag(String name, String type) {
        return setEvent(name, type);
    }

    public CommercialEvent message(JsonModel info) {
        return setInfo(info);
    }

    public CommercialEvent logTag(LogTag tag) {
        return setTag(tag);
    }

    /** The event name and type under the two-argument form of setTag. */
    public CommercialEvent setTag(String name, String type) {
        return setEvent(name, type);
    }

    /** A second sample rate (of the important reports). */
    public double secondarySampleRate = 1.0;

    /** The same builder under the names the ad log reporters use. */
    public CommercialEvent setAction(String category) {
        return setCategory(category);
    }

    public CommercialEvent setRate(double rate) {
        return setSampleRate(rate);
    }

    public CommercialEvent setSecondaryRate(double rate) {
        this.secondarySampleRate = rate;
        return this;
    }

    public CommercialEvent setReportHelper(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEvent addParam(String name, String type) {
        return setEvent(name, type);
    }

    public CommercialEvent setPayload(JsonModel info) {
        return setInfo(info);
    }

    public CommercialEvent setEventName(String category) {
        return setCategory(category);
    }

    public CommercialEvent setAdInfo(BusinessType type) {
        return setBusinessType(type);
    }

    public CommercialEvent setMsg(JsonModel info) {
        return setInfo(info);
    }
}
