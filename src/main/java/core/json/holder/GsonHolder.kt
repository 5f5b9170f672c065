package core.json.holder

import com.google.gson.Gson

/** The Gson instance that the app's component made at start, shared with the rest of the program. */
object GsonHolder {
    @JvmStatic
    var gson: Gson? = null
}
