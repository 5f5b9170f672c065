package app.widget.pin

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.widget.pin.provider.WidgetProvider

/**
 * Asks the launcher to pin the app's widget showing a given provider's content; the widget
 * receiver ([PinnedWidgetReceiver]) draws the provider that was last asked for.
 */
class WidgetPinner private constructor() {

    @Volatile
    var pendingProvider: WidgetProvider? = null
        private set

    private var requestCode = 0

    fun getRequestCode(): Int = ++requestCode

    /** True when the launcher took the request. */
    fun requestPin(context: Context, provider: WidgetProvider): Boolean {
        pendingProvider = provider
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false
        val manager = AppWidgetManager.getInstance(context) ?: return false
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(ComponentName(context, PinnedWidgetReceiver::class.java), null, null)
    }

    companion object {
        private val shared by lazy { WidgetPinner() }

        @JvmStatic
        fun getInstance(): WidgetPinner = shared

        @JvmStatic
        fun getPinner(): WidgetPinner = shared
    }
}
