/*
 * Holds one AppInfo; setIfAbsent stores it only while empty, so the first caller wins.
 */
package app.info

import java.util.concurrent.atomic.AtomicReference

object SingleSlot {
    private val slot = AtomicReference<AppInfo>()

    fun setIfAbsent(obj: AppInfo): Boolean {
        return slot.compareAndSet(null, obj)
    }

    val value: AppInfo
        get() = slot.get()
}
