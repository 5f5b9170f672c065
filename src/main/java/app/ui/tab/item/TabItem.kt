/*
 * Holds one tab's mutable display state and click action, all with defaults.
 */
package app.ui.tab.item

data class TabItem(
    var index: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var selected: Boolean = false,
    var iconName: String = "",
    var onClick: () -> Unit = {}
)
