package app.spread.api

import app.spread.api.model.SpreadResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The spread (install attribution) service: given the channel, the app, the device model and ids,
 * it answers which promotion brought this install. Posted as a form to the service's address.
 */
interface LoginApi {
    @FormUrlEncoded
    @POST(".")
    suspend fun requestSpread(
        @Field("clvMs") clvMs: String,
        @Field("tulip") tulip: String,
        @Field("factor") factor: String,
        @Field("proin") proin: String,
        @Field("place") place: String?,
    ): SpreadResponse
}
