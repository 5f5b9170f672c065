/*
 * Holds a process-wide queue of request slots plus settings (enabled flag, strict flag, timeout,
 * allowed types) that setters change in chained calls. enqueue only accepts slots whose type was
 * first registered through setTypes, and each accepted slot schedules SyncWorker through
 * DelayedTaskWorker. Every read of the queue first prunes slots whose pending check reports true.
 * Profile items from AppConfig are filtered by a suffix check and deduplicated by value, and
 * findByType and hasItems build on that result.
 */
package app.ads.cache2

import androidx.lifecycle.MutableLiveData
import app.codec.builder.text.core.decodeAppend
import app.codec.strings.text.core.decodeString
import app.filter.item.RequestParams
import app.filter.item.RequestSlot
import app.core.base.ads.cache.logging.CacheLogger
import app.core.feature.tasks.queue.sync.SyncWorker
import app.core.base.ads.log.logInfo
import app.core.base.ads.log.logWarn
import app.work.backoff.DelayedTaskWorker
import com.natives.codec.strings.NativeStringDecoder

class TaskQueue private constructor() {

    private var isAutoEnabled = false
    
    private val queue = ArrayList<RequestSlot>()
    
    private var isStrictMode = false
    
    /**
     * Default timeout of 15,000 ms, which is 15 seconds; setTimeoutMillis replaces it.
     */
    private var timeoutValue = 15_000L
    
    private val notification = MutableLiveData<String>()
    
    private val typeList = mutableListOf<String>()

    fun findHighestPriority(vararg tags: String): RequestSlot? {
        removeCompleted()
        // Empty tags means every queued slot is a candidate. maxByOrNull keeps the first slot on a
        // tie, so retry counts 2, 5, 5 yield the earlier 5.
        val filtered = if (tags.isEmpty()) queue else queue.filter { it.params.type in tags }
        return filtered.maxByOrNull { it.retryCount }
    }

    // Drops every task whose pending check reports true.
    private fun removeCompleted() {
        val iter = queue.iterator()
        while (iter.hasNext()) {
            val task = iter.next()
            // A null pending check, or one that returns false, keeps the slot.
            if (task.pending?.apply() == true) {
                CacheLogger.logInfo(
                    decodeString(byteArrayOf(), 150),
                    NativeStringDecoder.decode(byteArrayOf(), 112) + task.safeSlotIndex +
                        NativeStringDecoder.decode(byteArrayOf(), 158) + task.retryCount
                )
                iter.remove()
            }
        }
    }

    fun removeById(index: Int): Boolean {
        CacheLogger.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 30),
            decodeAppend(byteArrayOf(), 168, StringBuilder(), index)
        )
        // Only the first slot with a matching index is removed; if none matches, the queue stays
        // unchanged.
        val target = queue.firstOrNull { it.safeSlotIndex == index }
        target?.let { queue.remove(it) }
        return true
    }

    val tasks: List<RequestSlot>
        get() {
            removeCompleted()
            // Returns the backing list itself, so callers see later enqueues and removals.
            return queue
        }

    val types: List<String>
        get() = typeList

    fun getTasksByType(type: String): List<RequestSlot> {
        removeCompleted()
        val result = ArrayList<RequestSlot>()
        for (o in queue) {
            if (o.params.type == type) {
                result.add(o)
            }
        }
        return result
    }

    fun findByType(type: String): RequestParams? {
        // A missing profile and an empty item list both give null here.
        val items = uniqueItems ?: return null
        for (o in items) {
            if (o.type == type) {
                return o
            }
        }
        return null
    }

    fun enqueue(task: RequestSlot): Boolean {
        CacheLogger.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 118),
            decodeString(byteArrayOf(), 235) + task
        )
        val taskType = task.params.type
        // With an empty type list every task is rejected, so setTypes must run before enqueue.
        if (!typeList.contains(taskType)) {
            CacheLogger.logInfo(
                decodeString(byteArrayOf(), 94),
                NativeStringDecoder.decode(byteArrayOf(), 195) + taskType + "]"
            )
            return false
        }
        queue.add(task)
        DelayedTaskWorker.schedule(SyncWorker::class.java)
        return true
    }

    val strictMode: Boolean
        get() = isStrictMode

    val isEnabled: Boolean
        get() = isAutoEnabled

    val timeoutMillis: Long
        get() = timeoutValue

    fun hasValidSuffix(suffix: String): Boolean {
        return suffix.endsWith(decodeString(byteArrayOf(), 141))
    }

    fun setEnabled(enabled: Boolean): TaskQueue {
        isAutoEnabled = enabled
        return this
    }

    fun setStrictMode(strict: Boolean): TaskQueue {
        isStrictMode = strict
        return this
    }

    fun setTimeoutMillis(millis: Long): TaskQueue {
        timeoutValue = millis
        return this
    }

    val message: MutableLiveData<String>
        get() = notification

    fun setTypes(types: List<String>): TaskQueue {
        // Refills the same list in place, so a list already obtained from types sees the new
        // contents.
        typeList.clear()
        typeList.addAll(types)
        return this
    }

    // Items of the current profile that pass the suffix check, first one per key.
    val uniqueItems: List<RequestParams>?
        get() {
            val config = AppConfig.getInstance().getProfile()
            if (config == null) {
                CacheLogger.logWarn(
                    NativeStringDecoder.decode(byteArrayOf(), 22),
                    decodeString(byteArrayOf(), 179)
                )
                return null
            }
            // Keyed by the item's value, so the first item with a given value wins. For example,
            // two valid items sharing one value plus one failing the suffix check give a single
            // entry. HashMap does not keep insertion order, so the returned order is unspecified.
            val deduped = HashMap<String, RequestParams>()
            for (item in config.items) {
                val key = item.value
                if (!hasValidSuffix(key)) continue
                if (deduped.containsKey(key)) continue
                deduped[key] = item
            }
            return deduped.values.toList()
        }

    val hasItems: Boolean
        get() {
            val items = uniqueItems
            // False both when no profile exists and when no item passes the filter.
            return !(items == null || items.isEmpty())
        }

    companion object {
        /**
         * Built on first use. Kotlin's default lazy mode synchronizes that creation, so every
         * caller gets the same instance.
         */
        private val sharedInstance by lazy { TaskQueue() }

        @JvmField
        val TAG: String = NativeStringDecoder.decode(byteArrayOf(), 57)

        @JvmStatic
        fun getInstance(): TaskQueue = sharedInstance
    }
}
