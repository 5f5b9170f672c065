/*
 * Stands for the Kuaishou ad SDK's model com.kwad.components.core.commercial.CommercialExtEvent (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (ExtraInfoParser).
 */
package com.kwad.components.core.commercial;

public class CommercialExtEvent extends com.kwad.sdk.core.response.json.BaseJsonModel {
    public String contentText;
    public long primaryValue;
    public long secondaryValue;
    public long extraValue;
    public String extraText;

    public String position;
    public long timestamp;
    public long type;
    public int status;
    public String module;

    public CommercialExtEvent setPosition(String position) {
        this.position = position;
        return this;
    }

    public CommercialExtEvent setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /** The duration is the event's primary value. */
    public CommercialExtEvent setDuration(long duration) {
        this.primaryValue = duration;
        return this;
    }

    public CommercialExtEvent setExtra(String extra) {
        this.extraText = extra;
        return this;
    }

    public CommercialExtEvent setType(long type) {
        this.type = type;
        return this;
    }

    public CommercialExtEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    public CommercialExtEvent setModule(String module) {
        this.module = module;
        return this;
    }
}
