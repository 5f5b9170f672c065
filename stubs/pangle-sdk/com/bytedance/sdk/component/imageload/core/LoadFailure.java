/* Stands for a part of the Pangle SDK's image loader (com.bytedance.sdk.component.imageload) that its carried step chain (imageload/chain) calls; written from those callers. */
package com.bytedance.sdk.component.imageload.core;

import com.bytedance.sdk.component.imageload.chain.Step;

/** The last step of a failed load: it keeps the failure and sets no next step. */
public class LoadFailure implements Step {
    private final int code;
    private final String message;
    private final Throwable cause;

    public LoadFailure(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public void process(ImageRequest task) {
    }

    @Override
    public String name() {
        return "failure";
    }
}
