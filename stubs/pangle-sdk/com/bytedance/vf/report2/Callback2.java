// Stand-in for com.bytedance.vf.report2.Callback2, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.vf.report2;

/** Handed to {@link EventReporter#upload}; the upload itself answers nothing back. */
public interface Callback2 {
}
