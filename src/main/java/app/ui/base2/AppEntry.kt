package app.ui.base2

/** The launch ad pages' view model: the package's base view model under the name those pages use. */
typealias AppEntry = LaunchViewModel
