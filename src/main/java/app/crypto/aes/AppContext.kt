/*
 * Holds one process-wide Application so code without its own Context can still reach it. init must
 * run first: it turns the given Context into an Application through toApplication and stores it,
 * and getContext and getApplication then return that stored object.
 */
package app.crypto.aes

import android.app.Application
import android.content.Context
import app.codec.strings.decodeString

object AppContext {
    /**
     * This is lateinit, so calling getContext or getApplication before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /** The name the callers use for this holder. */
    @JvmStatic
    val instance: AppContext
        get() = this

    /**
     * 获取全局的Context对象
     */
    fun getContext(): Context {
        return application
    }

    /**
     * 将 Context 转为 Application
     */
    fun toApplication(context: Context): Application {
        if (context is Application) {
            return context
        }

        val applicationContext = context.applicationContext
        (applicationContext as? Application)?.let {
            return it
        }
        if (applicationContext == null) {
            throw NullPointerException(decodeString(byteArrayOf(), 181))
        }
        return applicationContext as Application
    }

    /**
     * 初始化全局的Application
     *
     * @param context 全局的context
     */
    fun init(context: Context) {
        application = toApplication(context)
    }

    /**
     * 获取Application对象
     */
    fun getApplication(): Application {
        return application
    }
}
