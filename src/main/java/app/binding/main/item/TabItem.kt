package app.binding.main.item

/** A main-screen tab entry: its title and icon (HomeTabItem). */
abstract class TabItem {
    abstract fun getTitle(): String

    abstract fun getIconRes(): Int
}
