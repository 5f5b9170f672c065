/*
 * Stands for the Kuaishou commercial logger's log record (com.kwai.adclient.kscommerciallogger.model.CommercialLog),
 * outside code not in this tree: a named log with business types, tag and JSON message, an id of its own, and
 * its JSON text as toString.
 */
package com.kwai.adclient.kscommerciallogger.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class CommercialLog {
    private final String logId = UUID.randomUUID().toString();
    private final boolean immediate;
    private final BusinessType businessType;
    private final SubBusinessType subBusinessType;
    private final String tag;
    private final String name;
    private final JSONObject message;

    private CommercialLog(Builder b) {
        immediate = b.immediate;
        businessType = b.businessType;
        subBusinessType = b.subBusinessType;
        tag = b.tag;
        name = b.name;
        message = b.message;
    }

    public String getLogId() {
        return logId;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", logId);
            json.put("immediate", immediate);
            json.put("biz", businessType == null ? null : businessType.name());
            json.put("subBiz", subBusinessType == null ? null : subBusinessType.name());
            json.put("tag", tag);
            json.put("name", name);
            json.put("msg", message);
        } catch (JSONException ignored) {
            // keys are plain
        }
        return json.toString();
    }

    public static final class Builder {
        private final boolean immediate;
        private BusinessType businessType;
        private SubBusinessType subBusinessType;
        private String tag;
        private String name;
        private JSONObject message;

        private Builder(boolean immediate) {
            this.immediate = immediate;
        }

        public static Builder newImmediate() {
            return new Builder(true);
        }

        public static Builder newNormal() {
            return new Builder(false);
        }

        public Builder businessType(BusinessType v) { businessType = v; return this; }
        public Builder subBusinessType(SubBusinessType v) { subBusinessType = v; return this; }
        public Builder tag(String v) { tag = v; return this; }
        public Builder name(String v) { name = v; return this; }
        public Builder message(JSONObject v) { message = v; return this; }

        public CommercialLog build() {
            return new CommercialLog(this);
        }
    }
}
