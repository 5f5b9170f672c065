// Stand-in for com.bytedance.bdtracker.SupportCheck, a part of the Pangle SDK that this tree lacks; written from its callers.
package com.bytedance.bdtracker;

/** A support check whose answer is computed once. */
public abstract class SupportCheck<T> extends Memoizer<T> {
}
