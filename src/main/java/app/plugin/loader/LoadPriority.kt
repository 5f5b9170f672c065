package app.plugin.loader

/** Start-up module priorities (higher runs first; [AppLifecycleCallback]'s default is 0). */
enum class LoadPriority(private val value: Int) {
    NORMAL(0);

    fun level(): Int = value
}
