/*
 * Gson fills this ad cache entry's five string fields, each empty by default.
 */
package app.network.model

import com.google.gson.annotations.SerializedName as ConfigKey

data class AdCache2(
    @field:ConfigKey("wallpaperUrl")
    var url: String = "",

    @field:ConfigKey("wallpaperText")
    var text: String = "",

    @field:ConfigKey("type")
    var type: String = "",

    @field:ConfigKey("value")
    var value: String = "",

    @field:ConfigKey("category")
    var category: String = "",
)
