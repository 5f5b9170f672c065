package app.device.check

import android.content.Context

/** How the app asks whether the user opted in to personalised use, and records an opt-out (OptOutManager picks one). */
interface PermissionChecker {
    /** Records the user's choice; true when it was stored. */
    fun checkPermission(context: Context, optOut: Boolean): Boolean

    /** Whether the user is opted in. */
    fun isGranted(context: Context): Boolean
}
