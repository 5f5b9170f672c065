package app.config.loader

/** A part of the app that adds its entries to the merged config (ConfigCollector); found through the router. */
interface AppOutManager {
    fun getConfig(): Map<String, Any>
}
