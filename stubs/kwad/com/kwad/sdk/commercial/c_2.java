/*
 * Stands for the Kuaishou ad SDK's obfuscated commercial event builder (com.kwad.sdk.commercial.c_2), an SDK
 * internal not in this tree: the short names of CommercialEvent's setters, handing on to them.
 */
package com.kwad.sdk.commercial;

import com.kwad.sdk.core.JsonModel;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

public class c_2 extends CommercialEvent {
    public static c_2 Dg() {
        return new c_2();
    }

    public c_2 cv(String category) {
        setCategory(category);
        return this;
    }

    public c_2 i(double sampleRate) {
        setSampleRate(sampleRate);
        return this;
    }

    public c_2 a(BusinessType type) {
        setBusinessType(type);
        return this;
    }

    public c_2 M(String name, String type) {
        setEvent(name, type);
        return this;
    }

    public c_2 x(JsonModel info) {
        setInfo(info);
        return this;
    }
}
