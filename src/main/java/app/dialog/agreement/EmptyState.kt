/*
 * Carries an image resource, title, subtitle and its originating key.
 */
package app.dialog.agreement

data class EmptyState(
    val imageRes: Int,
    val title: String,
    val subtitle: String,
    val key: String
)
