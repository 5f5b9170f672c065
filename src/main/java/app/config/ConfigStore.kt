/*
 * Holds a single shared table of substring keys and replacement values and answers lookups against
 * it. register adds or overwrites a mapping under the instance lock. resolve looks for a
 * registered key inside the given text and hands the mapped value to the callback, or an empty
 * string when none applies. On a hit it also splits the entries string into key/value pairs and
 * stores them in ExpiringCache.
 */
package app.config

import app.cache.expiring.ExpiringCache
import app.codec.strings.decodeString
import app.http.log.LogManager
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

class ConfigStore {

    /**
     * Written by register under the instance lock; read by resolve without taking that lock.
     */
    private val replacements: HashMap<String, String> = HashMap<String, String>()

    companion object {
        // SYNCHRONIZED mode builds the instance once, even if several threads call getInstance at
        // the same time.
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ConfigStore()
        }

        fun getInstance(): ConfigStore {
            return lazyInstance.value
        }

        // Fetched from LogManager again on each access rather than kept in a field.
        private val logger: LogManager.TaggedLogger
            get() {
                return LogManager.getLogger(decodeString(byteArrayOf(), 14))
            }
    }

    // Splits the entries into key/value pairs and puts each valid pair into the cache.
    private fun parseEntries(entries: String?) {
        // Null or empty entries leave the cache unchanged.
        if (entries.isNullOrEmpty()) return
        val items = entries.split(*arrayOf())
        for (item in items) {
            val parts = item.split(NativeStringDecoder.decode(byteArrayOf(), 248))
            // Only items that split into exactly two parts are cached; for example, one part or
            // three parts are logged and skipped.
            if (parts.size == 2) {
                ExpiringCache.getInstance().put(parts[0], parts[1])
                logger.info(decodeString(byteArrayOf(), 125) + parts)
            } else {
                logger.info(decodeString(byteArrayOf(), 108) + parts + "]")
            }
        }
    }

    fun resolve(text: String, entries: String?, onResult: (String) -> Unit) {
        // HashMap order is unspecified, so when the text contains several keys, which key is
        // checked first is not fixed.
        for (key in replacements.keys) {
            if (text.contains(key)) {
                val value = replacements[key] ?: ""
                if (value.isNotEmpty()) {
                    parseEntries(entries)
                    logger.info(
                        CommonUtils.newBuilderFrom(text)
                            .append(decodeString(byteArrayOf(), 155))
                            .append(value)
                            .toString()
                    )
                    onResult(value)
                    return
                }
                // A matching key with an empty value ends the scan and falls through to the empty
                // result.
                break
            }
        }
        logger.debug(
            CommonUtils.newBuilderFrom(text)
                .append(decodeString(byteArrayOf(), 210))
                .toString()
        )
        // Every path reaches onResult exactly once: either here or before the early return above.
        onResult("")
    }

    @Synchronized
    fun register(key: String, value: String): ConfigStore {
        // Registering an existing key replaces its earlier value.
        replacements[key] = value
        logger.info(NativeStringDecoder.decode(byteArrayOf(), 2) + replacements)
        return getInstance()
    }
}
