/*
 * Maps a string to itself, unchanged, typed as CharSequence.
 */
package app.assets.ui

object StringIdentityMapper : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = value
}
