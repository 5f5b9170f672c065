package app.network.model

import com.google.gson.annotations.SerializedName as ConfigKey

/**
 * 接口响应数据类
 */
data class ApiResponse(
    @field:ConfigKey("code") var code: Int,
    @field:ConfigKey("data") var data: ConfigPayload?,
    @field:ConfigKey("message") var message: String = ""
)
