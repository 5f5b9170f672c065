package app.ui.lifecycleview

/** The lifecycle-aware ConstraintLayout under the name that the entry views extend: [AdListener]. */
typealias LifecycleConstraintView = AdListener
