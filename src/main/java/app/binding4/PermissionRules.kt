package app.binding4

import android.content.Context
import app.binding.state.PrefsHolder

/**
 * Whether the user still has to accept the app's agreement (no acceptance time stored yet):
 * until then the start-up skips the modules and SDKs that need it.
 */
class PermissionRules private constructor() {

    fun needsPermissionRequest(context: Context, key: String?): Boolean =
        PrefsHolder.INSTANCE.lastPromptTime == 0L

    companion object {
        @JvmStatic
        val instance: PermissionRules by lazy { PermissionRules() }
    }
}
