package app.ui.binding2

/** A loading state that a binding screen's view model posts (see BindingFragment). */
sealed class NavigationSource

/** Holder of the "show the loading tip again" state. */
class AdViewModel private constructor() {
    object Reset : NavigationSource()
}

/** Holder of the "hide the loading tip" state. */
class SummaryItemBinding private constructor() {
    object Hide : NavigationSource()
}

/** Loading has ended, with an optional message to show. */
class FeedAdCallback(val message: String?) : NavigationSource()
