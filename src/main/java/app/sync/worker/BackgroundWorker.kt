package app.sync.worker

/** The scheduler's name for the daily reset worker, which it enqueues again for the next day. */
typealias BackgroundWorker = DailyResetWorker
