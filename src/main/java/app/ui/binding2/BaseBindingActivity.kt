package app.ui.binding2

/** The binding screens' base under the name its screens import: [ClauseItem] (binding + view model). */
typealias BaseBindingActivity<T, M> = ClauseItem<T, M>
