/*
 * Stores the Application globally, and init must run before context is read.
 */
package ads.controller

import android.app.Application

object AppHolder {
    lateinit var context: Application

    fun init(app: Application) {
        context = app
    }
}
