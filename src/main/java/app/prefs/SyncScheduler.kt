package app.prefs

/** The start-up facade's hold on the preference sync (made once, on first use). */
object SyncScheduler
