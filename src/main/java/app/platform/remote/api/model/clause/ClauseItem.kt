package app.platform.remote.api.model.clause

/** The ad clause that the remote settings give: whether ads are on and the clause text. */
data class ClauseItem(val enabled: Boolean = false, val text: String = "")
