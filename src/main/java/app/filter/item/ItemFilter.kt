package app.filter.item

/**
 * The request profile: the configured request parameters in numbered groups
 * (0, 1, 2 ...), found again by their name within a group.
 */
class ItemFilter(private val groups: Map<Int, List<RequestParams>> = emptyMap()) {

    /** The parameters named [key] in [group], or null. */
    fun find(key: String, group: Int): RequestParams? =
        groups[group]?.firstOrNull { it.name == key }

    fun getItem(key: String, group: Int): RequestParams? = find(key, group)

    fun hasItem(key: String, group: Int): Boolean = find(key, group) != null
}
