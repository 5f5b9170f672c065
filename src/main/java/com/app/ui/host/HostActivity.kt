package com.app.ui.host

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * The screen through which the ad layer opens the app's screens by class name
 * (ActivityLauncher.startActivities): it opens them in the given order, then ends.
 */
class HostActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = intent.getStringArrayExtra(EXTRA_NAMES).orEmpty()
        if (names.isNotEmpty()) {
            startActivities(names.map { Intent().setClassName(this, it) }.toTypedArray())
        }
        finish()
    }

    object launcher {
        fun startActivity(context: Context, vararg names: String) {
            val intent = Intent(context, HostActivity::class.java).putExtra(EXTRA_NAMES, names)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    companion object {
        private const val EXTRA_NAMES = "names"
    }
}
