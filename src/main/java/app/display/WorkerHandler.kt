/*
 * Runs messages on one background HandlerThread, started when WorkerHandler is first used, and
 * routes each message by its what code to a consumer registered with putCallback. The consumer
 * runs on that thread, and messages whose code has no consumer do nothing. postWithCallback builds
 * a repeating timer: each firing passes true to the consumer and schedules the next one, until
 * cancel removes both the pending message and the consumer.
 */
package app.display

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import androidx.core.util.Consumer
import app.codec.strings.decodeString

object WorkerHandler {

    private val callbacks = HashMap<Int, Consumer<Message>>()

    private val workerLazy = lazy {
        HandlerThread(decodeString(byteArrayOf(), 82)).apply { start() }
    }

    private fun getWorkerThread(): HandlerThread = workerLazy.value

    // Notifies the callback and re-arms the delayed message so it fires again.
    private fun notifyAndDelay(consumer: Consumer<Boolean>, what: Int, delayMs: Long, message: Message) {
        consumer.accept(true)
        sendEmptyDelayed(what, delayMs)
    }

    /**
     * Returning false lets the Handler also run its own handleMessage, which is empty for this
     * plain Handler.
     */
    private fun dispatch(message: Message): Boolean {
        val callback = callbacks[message.what]
        if (callback != null) {
            callback.accept(message)
        }
        return false
    }

    fun cancel(what: Int) {
        handler.removeMessages(what)
        callbacks.remove(what)
    }

    fun putCallback(what: Int, consumer: Consumer<Message>) {
        callbacks[what] = consumer
    }

    fun send(message: Message) {
        handler.sendMessage(message)
    }

    fun sendEmpty(what: Int) {
        handler.sendEmptyMessage(what)
    }

    fun sendDelayed(message: Message, delayMs: Long) {
        handler.sendMessageDelayed(message, delayMs)
    }

    fun removePending(what: Int) {
        if (handler.hasMessages(what)) {
            handler.removeMessages(what)
        }
    }

    fun sendObject(what: Int, payload: Any) {
        val msg = handler.obtainMessage(what, payload)
        msg.sendToTarget()
    }

    fun postWithCallback(what: Int, delayMs: Long, callback: Consumer<Boolean>) {
        putCallback(what, Consumer { message: Message -> notifyAndDelay(callback, what, delayMs, message) })
        sendEmptyDelayed(what, delayMs)
    }

    fun sendEmptyDelayed(what: Int, delayMs: Long) {
        handler.sendEmptyMessageDelayed(what, delayMs)
    }

    private val handler = Handler(getWorkerThread().looper) { message -> dispatch(message) }
}
