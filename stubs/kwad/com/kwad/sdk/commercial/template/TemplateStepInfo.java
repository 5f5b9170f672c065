/*
 * Stands for the Kuaishou ad SDK's template step report info (com.kwad.sdk.commercial.template.TemplateStepInfo),
 * an SDK internal not in this tree: a commercial info (c.a) with the template's step and step name,
 * set by TemplateEventReporter. No parser for it is in this tree.
 */
package com.kwad.sdk.commercial.template;

import com.kwad.sdk.commercial.c.a;

public class TemplateStepInfo extends a {
    public int step;
    public String stepName;

    public static TemplateStepInfo create() {
        return new TemplateStepInfo();
    }

    public TemplateStepInfo setStep(int step) {
        this.step = step;
        return this;
    }

    public TemplateStepInfo setStepName(String stepName) {
        this.stepName = stepName;
        return this;
    }
}
