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

    /** Every configured request parameter, all groups together (TaskQueue.uniqueItems). */
    val items: List<RequestParams> get() = groups.values.flatten()

    /** Whether [params] stand in any group of the profile (AdController: a listed preload whose ad is cached is skipped). */
    fun matches(params: RequestParams): Boolean = groups.values.any { params in it }

    fun hasItem(key: String, group: Int): Boolean = find(key, group) != null
}
