package app.binding.state.work

import androidx.work.Configuration
import androidx.work.WorkManager
import app.ui.base3.AppContextHolder

/** Makes sure WorkManager is set up before the start-up facade schedules its workers. */
object WorkSetup {
    @JvmStatic
    fun setup() {
        val context = AppContextHolder.appContext
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
        }
    }
}
