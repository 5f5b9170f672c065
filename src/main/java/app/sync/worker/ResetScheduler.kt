package app.sync.worker

/** The daily reset worker's name for the unique-work scheduler (date formats, the next run). */
typealias ResetScheduler = UniqueWorkScheduler
