/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.commercial.CommercialEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ContextInfoConverter).
 */
package com.kwad.components.core.commercial;

public class CommercialEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String eventName;
    public long timestamp;
    public long duration;
    public long value;
    public String extra;

    public String module;
    public long type;
    public int index;
    public int code;

    /** The position of the report is its event name. */
    public CommercialEvent setPosition(String position) {
        this.eventName = position;
        return this;
    }

    public CommercialEvent setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public CommercialEvent setType(long type) {
        this.type = type;
        return this;
    }

    public CommercialEvent setIndex(int index) {
        this.index = index;
        return this;
    }

    public CommercialEvent setCode(int code) {
        this.code = code;
        return this;
    }

    public CommercialEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public CommercialEvent setModule(String module) {
        this.module = module;
        return this;
    }
}
