/*
 * Builds a NavConfig holding an enabled flag and a list of items, with the builder keeping at most
 * one item for each permissionState value.
 */
package app.ui.binding.base

class NavConfig private constructor() {
    var enabled: Boolean = false

    val items = mutableListOf<NotificationPermissionHost>()

    class Builder {
        private val config = NavConfig()

        fun enabled(enabled: Boolean): Builder {
            config.enabled = enabled
            return this
        }

        fun addItem(item: NotificationPermissionHost): Builder {
            // If an item with the same permissionState was already added, the new one is silently
            // dropped, so the first one wins.
            val exists = config.items.any { it.permissionState == item.permissionState }
            if (!exists) {
                config.items.add(item)
            }
            return this
        }

        fun build(): NavConfig = config
    }
}
