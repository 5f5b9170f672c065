package app.binding.components

/** The app's optional modules by name (core, extension, service starter): registered, then found at start. */
object ComponentRegistry {
    private val components = HashMap<String, Any>()

    @JvmStatic
    fun register(name: String, component: Any) = synchronized(components) { components[name] = component }

    @JvmStatic
    fun find(name: String): Any? = synchronized(components) { components[name] }
}
