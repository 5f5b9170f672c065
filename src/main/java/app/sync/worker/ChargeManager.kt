package app.sync.worker

/** The event worker's name for the unique-work scheduler (its next run, the date format). */
typealias ChargeManager = UniqueWorkScheduler
