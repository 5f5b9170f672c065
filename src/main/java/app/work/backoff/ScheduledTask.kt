package app.work.backoff

/** The delayed worker's name for a task it runs by class name: a [WorkPolicy]. */
typealias ScheduledTask = WorkPolicy
