/*
 * Turns log events into a Boolean LiveData signal after the base handler has run: detail events
 * write false and debug events write true.
 */
package app.countdown.lifecycle

import androidx.lifecycle.MutableLiveData
import app.binding.base.ConsoleLogHandler
import app.filter.item.RequestState

/** 将事件结果写入 LiveData：错误为 false，消息为 true */
internal class LiveDataStateListener(
    private val liveData: MutableLiveData<Boolean>,
) : ConsoleLogHandler() {
    override fun onDetailEvent(state: RequestState) {
        super.onDetailEvent(state)
        // Setting value directly requires these callbacks to arrive on the main thread.
        liveData.value = false
    }

    override fun onDebugEvent(state: RequestState) {
        super.onDebugEvent(state)
        liveData.value = true
    }
}
