package app.network.model

import app.json.mapping.annotations.ConfigKey

/**
 * 接口响应数据类
 */
data class ApiResponse(
    @field:ConfigKey("code") var code: Int,
    @field:ConfigKey("data") var data: ConfigPayload?,
    @field:ConfigKey("message") var message: String = ""
)
