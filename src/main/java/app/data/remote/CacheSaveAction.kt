/*
 * Serializes an ApiResponse to JSON and stores it in EventTracker under a decoded key.
 */
package app.data.remote

import app.codec.strings.decodeString
import app.cache.dao.EventTracker
import app.crypto.aes.JsonUtil
import app.net.model.ApiResponse
import app.analytics.event.SdkConfig as AdCache2

object CacheSaveAction {
    suspend operator fun invoke(resp: ApiResponse<AdCache2>): Boolean {
        val json = JsonUtil.toJson2(resp)
        // A null or empty serialization stores nothing and reports false to the caller.
        if (json.isNullOrEmpty()) return false
        EventTracker.putString(decodeString(byteArrayOf(), 5), json)
        return true
    }
}
