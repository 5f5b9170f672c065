package app.permission.request

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Asks the system for the [permissions] added to it (the activity that [context] is shows the system's
 * request) and answers the granted ones and whether all of them were granted.
 */
class PermissionDialog(private val context: Context) {

    val permissions: MutableList<String> = ArrayList()

    fun request(callback: (granted: List<String>, isAllGranted: Boolean) -> Unit) {
        if (context.isAllGranted(permissions)) {
            callback(permissions.toList(), true)
            return
        }
        val activity = context as ComponentActivity
        val key = PermissionDialog::class.java.name + System.identityHashCode(this)
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher?.unregister()
            val granted = result.filterValues { it }.keys.toList()
            callback(granted, context.isAllGranted(permissions))
        }
        launcher.launch(permissions.toTypedArray())
    }
}
