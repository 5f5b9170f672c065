package app.identity.source

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/** Names the process that the given context runs in ("" when it can't be told). */
class ContextOwner private constructor() {

    @Volatile
    private var cached: String? = null

    fun resolve(context: Context): String {
        cached?.let { return it }
        var name = ""
        if (Build.VERSION.SDK_INT >= 28) {
            name = Application.getProcessName() ?: ""
        }
        if (name.isEmpty()) {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val pid = Process.myPid()
            name = manager?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName ?: ""
        }
        if (name.isNotEmpty()) {
            cached = name
        }
        return name
    }

    companion object {
        private val shared by lazy { ContextOwner() }

        @JvmStatic
        fun getInstance(): ContextOwner = shared
    }
}
