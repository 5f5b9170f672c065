/*
 * Declares a class with no members; unlike the other ValueKey$ classes it is not final, so it can
 * be extended.
 */
package app.codec.encoders;

public class ValueKey$S {}
