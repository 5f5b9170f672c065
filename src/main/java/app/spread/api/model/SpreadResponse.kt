/*
 * Gson reads the spread service's reply into these classes: the top-level info object becomes
 * SpreadInfo, and each field takes the JSON key named in its SerializedName.
 */
package app.spread.api.model

import com.google.gson.annotations.SerializedName

class SpreadResponse {
    /**
     * Stays null when the reply has no info key.
     */
    @SerializedName(value = "info")
    var info: SpreadInfo? = null

    class SpreadInfo {
        /**
         * Every field starts empty, so a key missing from the JSON leaves an empty string, though
         * an explicit JSON null still sets null.
         */
        @SerializedName(value = "spreadurl")
        var spreadUrl = ""

        @SerializedName(value = "spreadname")
        var spreadName = ""

        @SerializedName(value = "channel")
        var channel = ""

        @SerializedName(value = "clicktime")
        var clickTime = ""

        @SerializedName(value = "ua")
        var userAgent = ""

        @SerializedName(value = "uip")
        var userIp = ""

        @SerializedName(value = "planid")
        var planId = ""

        @SerializedName(value = "groupid")
        var groupId = ""

        @SerializedName(value = "csite")
        var site = ""

        @SerializedName(value = "ctype")
        var contentType = ""

        @SerializedName(value = "creativeid")
        var creativeId = ""

        @SerializedName(value = "subchannel")
        var subChannel = ""

        @SerializedName(value = "planname")
        var planName = ""

        @SerializedName(value = "groupname")
        var groupName = ""

        @SerializedName(value = "creativename")
        var creativeName = ""

        @SerializedName(value = "vid")
        var videoId = ""

        @SerializedName(value = "accountid")
        var accountId = ""

        /**
         * Fields are read as text, so a numeric JSON value arrives in its string form.
         */
        @SerializedName(value = "result")
        var result = ""
    }
}
