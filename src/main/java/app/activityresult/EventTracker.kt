package app.activityresult

/** The name the navigation callbacks use for the outcome of a request. */
typealias EventTracker = ActionTarget
