/*
 * Forwards every AppController call to an implementation looked up by route, repeating the lookup
 * on each call so a controller registered later takes effect at once. Without a controller,
 * queries return false, empty strings or the empty ValueSource, and most other calls do nothing.
 * launch and handleIntent are the exceptions: they start the intent themselves.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.codec.strings.decodeString
import app.intent.launcher.RouteHelper

object ServiceFacade : AppController {

    const val REQUEST_CODE = 100

    // Registered implementation, or null when none is installed
    fun controller(): AppController? {
        // The nullable cast lets null through, but a route that resolves to a non-AppController
        // object throws ClassCastException.
        return RouteHelper.instance.navigate(decodeString(byteArrayOf(), 177)) as AppController?
    }

    /**
     * Comparing with true turns a missing controller into false.
     */
    override fun isReady(): Boolean = controller()?.isReady == true

    override fun isDebug(): Boolean = controller()?.isDebug == true

    override fun getChannel(): String = controller()?.channel ?: ""

    override fun getVersion(): String = controller()?.version ?: ""

    override fun getIdGenerator(): ValueSource = controller()?.idGenerator ?: ValueSource.HOLDER.empty

    override fun configure(context: Context, flag: Boolean) {
        controller()?.configure(context, flag)
    }

    override fun addCallback(callback: AppCallback) {
        controller()?.addCallback(callback)
    }

    override fun refresh() {
        controller()?.refresh()
    }

    override fun launch(context: Context, intent: Intent) {
        // A single lookup keeps the null check and the call on the same controller.
        val c = controller()
        if (c != null) {
            c.launch(context, intent)
            return
        }
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; assigning
        // flags replaces any flags already on the intent.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    override fun handleIntent(context: Context, intent: Intent) {
        val c = controller()
        if (c != null) {
            c.handleIntent(context, intent)
            return
        }
        // Same fallback as launch, including the flag overwrite.
        if (context !is Activity) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        context.startActivity(intent)
    }

    override fun shareText(context: Context, text: String?, subject: String?) {
        controller()?.shareText(context, text, subject)
    }

    override fun flush() {
        controller()?.flush()
    }

    override fun reset() {
        controller()?.reset()
    }

    override fun restart(context: Context) {
        controller()?.restart(context)
    }

    override fun clearCache() {
        controller()?.clearCache()
    }

    /**
     * No controller counts as permission not granted.
     */
    override fun checkPermission(activity: Activity): Boolean =
        controller()?.checkPermission(activity) == true

    override fun removeCallback(callback: AppCallback) {
        controller()?.removeCallback(callback)
    }
}
