package app.permission.request

/** List helpers of the permission requests. */
object ListUtils {
    @JvmStatic
    fun asList(items: Array<String>): MutableList<String> = items.toMutableList()

    @JvmStatic
    fun contains(list: List<String>?, item: String): Boolean = list?.contains(item) == true
}
