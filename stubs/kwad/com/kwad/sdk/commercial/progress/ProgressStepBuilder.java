/*
 * Stands for the Kuaishou ad SDK's model com.kwad.sdk.commercial.progress.ProgressStepBuilder (an SDK internal not in this tree): the fields that
 * its parsers in com.kwad.sdk.core.json.parser read and write (CommercialStatusParser); a commercial info (c.a) of the progress reporter, with its setters.
 */
package com.kwad.sdk.commercial.progress;

public class ProgressStepBuilder extends com.kwad.sdk.commercial.c.a {
    public int status;
    public int code;
    public String url;
    public String msg;
    public String extra;
    /** The progress step and the count done so far (set by the progress reporter; not part of the JSON). */
    public int step;
    public int completedCount;

    public static ProgressStepBuilder create() {
        return new ProgressStepBuilder();
    }

    public ProgressStepBuilder setStep(int step) {
        this.step = step;
        return this;
    }

    public ProgressStepBuilder setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public ProgressStepBuilder setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
        return this;
    }
}
