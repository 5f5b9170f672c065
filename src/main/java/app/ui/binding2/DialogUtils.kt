/*
 * Abstract class with a private constructor that cannot be instantiated.
 */
package app.ui.binding2

abstract class DialogUtils private constructor()
