/*
 * Two constants, OnErrorDiscard and OnErrorRecover, with ordinals 0 and 1.
 */
package app.error.policy;

public enum ErrorStrategy {
    OnErrorDiscard,
    OnErrorRecover
}
