package app.activity.tracker.base

/** Holds the printers of a logger manager: the default one made by [createLogger] and those added later. */
abstract class BaseImageLoader<T> {
    private val printers = ArrayList<T>()
    private var defaultPrinter: T? = null

    protected abstract fun createLogger(): T

    fun addPrinter(printer: T) {
        synchronized(printers) { if (!printers.contains(printer)) printers.add(printer) }
    }

    /** The printer in use: the last one added, else the default one. */
    fun logger(): T {
        synchronized(printers) {
            if (printers.isNotEmpty()) return printers[printers.size - 1]
        }
        return defaultPrinter ?: createLogger().also { defaultPrinter = it }
    }
}
