/*
 * Pairs a slot index with its RequestParams. retryCount and pending are declared in the class
 * body, so the generated equals, hashCode and copy ignore them.
 */
package app.filter.item

import app.codec.strings.decodeString
import app.imageloader.resource.BackgroundWorker
import app.util.helpers.CommonUtils
import com.natives.codec.strings.NativeStringDecoder

/**
 * 请求槽位类
 */
data class RequestSlot(
    // 槽位索引
    val slotIndex: Int,
    // 请求参数
    val params: RequestParams
) {
    // 重试次数
    var retryCount: Int = 0

    /**
     * Starts null and holds a BackgroundWorker that produces a Boolean once one is assigned.
     */
    var pending: BackgroundWorker<Boolean>? = null

    // The slot index under the name the task queue reads.
    val safeSlotIndex: Int
        get() = slotIndex

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(NativeStringDecoder.decodeString(byteArrayOf(), 71))
            .append(slotIndex)
            .append(decodeString(byteArrayOf(), 236))
            .append(params)
        // The returned string comes from CommonUtils.appendDecodedOnly applied to the builder.
        return CommonUtils.appendDecodedOnly(byteArrayOf(), 212, sb)
    }
}
