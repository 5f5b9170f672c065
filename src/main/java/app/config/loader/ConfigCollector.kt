/*
 * On first access of the object, loads every AppOutManager, merges their entries into one map with
 * later entries overwriting equal keys, then logs the result.
 */
package app.config.loader

import app.core.fragment.Logger2
import app.codec.strings.decodeString
import app.util2.AppUtils

object ConfigCollector {
    // Config entries merged from every AppOutManager implementation
    val config = HashMap<String, Any>().apply {
        val out = AppUtils.createBuilder(AppOutManager::class.java).loadAll()
        for (item in out) {
            putAll(item.getConfig())
        }
        Logger2.debug(decodeString(byteArrayOf(), 109) + this)
    }
}
