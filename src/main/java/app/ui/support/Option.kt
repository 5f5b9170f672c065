/*
 * Sealed result type; out T lets an Option<Int> serve as an Option<Any>.
 */
package app.ui.support

sealed class Option<out T> constructor()
