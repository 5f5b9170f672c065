package app.network.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 配置项：带链接、描述、标签和动作的条目
 */
data class ActionItem(
    @field:ConfigKey("id") var id: String = "",
    @field:ConfigKey("url") var url: String = "",
    @field:ConfigKey("desc") var desc: String = "",
    @field:ConfigKey("label") var label: String = "",
    @field:ConfigKey("action") var action: WallpaperItem? = null
)
