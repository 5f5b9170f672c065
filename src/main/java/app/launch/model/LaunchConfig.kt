package app.launch.model

import android.content.Intent

/**
 * One feature module that the module service lists: its key, the image that stands for it,
 * its description, the intent that opens it and whether it is on.
 */
data class LaunchConfig(
    val keyValue: String = "",
    val path: String = "",
    val content: String = "",
    val intent: Intent = Intent(),
    val isEnabled: Boolean = true,
)
