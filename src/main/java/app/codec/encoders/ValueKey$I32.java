/*
 * Declares a final class with no fields or methods of its own.
 */
package app.codec.encoders;

public final class ValueKey$I32 {}
