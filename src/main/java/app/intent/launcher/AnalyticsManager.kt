package app.intent.launcher

import android.content.Context

/** A handler that opens what a query names (a file path or file Uri for [FileUriOpener]). */
interface AnalyticsManager {
    fun init(context: Context, query: String)
}
