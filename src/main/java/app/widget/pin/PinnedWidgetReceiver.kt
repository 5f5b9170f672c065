package app.widget.pin

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context

/** The app's pinned home-screen widget: it shows the content of the provider last pinned. */
class PinnedWidgetReceiver : AppWidgetProvider() {
    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        val provider = WidgetPinner.getInstance().pendingProvider ?: return
        manager.updateAppWidget(appWidgetIds, provider.createRemoteViews(context))
    }
}
