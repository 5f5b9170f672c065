package app.widget.pin.provider

import android.app.PendingIntent
import android.content.Context
import android.widget.RemoteViews

/** A home-screen widget's content: its views, its name, and what a tap opens. */
abstract class WidgetProvider {
    abstract fun createRemoteViews(context: Context): RemoteViews

    abstract fun getName(): String

    abstract fun createClickIntent(context: Context): PendingIntent?
}
