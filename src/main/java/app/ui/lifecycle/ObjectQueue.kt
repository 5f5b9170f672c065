/*
 * Wraps a ConcurrentLinkedQueue as a first-in first-out queue that threads can share without
 * locks; push and offer both append at the tail.
 */
package app.ui.lifecycle

import app.codec.strings.text.decoder.decodeString
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 线程安全的对象队列；
 */
class ObjectQueue<T> {
    companion object {
        @JvmField
        val TAG = decodeString(byteArrayOf(),
            44
        )
    }

    // 不允许插入空对象；
    private val queue = ConcurrentLinkedQueue<T>()


    fun remove(item:T):Boolean{
        return queue.remove(item)
    }

    fun push(item:T){
        queue.add(item)
    }

    fun contains(item: T):Boolean{
        return queue.contains(item)
    }

    /**
     * 是否已有缓存对象
     */
    fun hasItems():Boolean{
        return queue.isNotEmpty()
    }

    /**
     * 弹出一个缓存对象
     */
    fun poll():T?{
        // Returns null when the queue is empty rather than throwing.
        return queue.poll()
    }


    fun offer(req:T){
        queue.add(req)
    }

    fun size():Int{
        // This walks the whole queue, so it costs linear time and may be stale under concurrent
        // changes.
        return queue.size
    }

}
