/*
 * Supplies ListMapFiller with keys taken from a JSON array stored in ConfigManager, lowercased, or
 * with a fixed decoded list when that value is missing, empty or unparsable, and prints each key
 * with its mapped name and a status label.
 */
package ad.config.tabs

import app.analytics.event.ConfigManager
import app.codec.strings.decodeString
import app.core.storage.prefs.keys.PrefKeys
import com.natives.codec.strings.NativeStringDecoder
import java.util.Locale
import jsonkit.gson.util.parseToJavaList

class JsonStringListConfig : ListMapFiller() {

    init {
        loadDefaults()
    }

    private fun loadDefaults() {
        initialize()
    }

    override fun getKeys2(): List<String> {
        val json = ConfigManager.instance.getString(PrefKeys.stringListKey())
        var default = listOf(NativeStringDecoder.decode(byteArrayOf(), 178), decodeString(byteArrayOf(), 216), NativeStringDecoder.decode(byteArrayOf(), 1), NativeStringDecoder.decode(byteArrayOf(), 31))

        if (!json.isNullOrEmpty()) {
            // Falls back to the built-in keys when the value is not a parsable JSON array
            val list = json.parseToJavaList(String::class.java)
            // Lowercasing uses the default locale of the device, so the same stored keys can come
            // out differently under other locales.
            return list?.map { it.lowercase(Locale.getDefault()) } ?: default
        }
        return default
    }

    override fun toString(): String {
        // An unmapped key prints as itself, and joinToString separates the entries with a comma
        // and a space.
        return keys.joinToString {
            (getMap()[it] ?: it) + ":" + if (getStatus(it) == decodeString(byteArrayOf(), 226)) decodeString(byteArrayOf(), 108) else NativeStringDecoder.decode(byteArrayOf(), 150)
        }
    }

}
