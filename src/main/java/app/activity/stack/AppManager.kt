/*
 * Keeps a process-wide record of live activities and of whether the app is in the foreground, and
 * offers helpers that act on them. init must run first: it stores the Application, registers
 * ActivityCallbacks, which push each created activity onto the shared stack and remove it when it
 * is destroyed, and adds ForegroundObserver, which writes true or false into the LiveData as the
 * process starts or stops. The finish, start and match helpers read that stack and treat its last
 * element as the top activity. Fragment helpers add fragments over the activity's content view,
 * either directly or through RouteProvider, and the background checks combine ActivityManager
 * process importance with the observed state.
 */
package app.activity.stack

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.codec.strings.core.util.decodeString
import app.http.log.LogManager
import app.router.launcher.core.api.RouteProvider
import com.qhx.ssewm.R
import com.natives.codec.strings.NativeStringDecoder
import java.security.NoSuchAlgorithmException
import java.util.Stack

/**
 * 管理全局Activity堆栈
 */
class AppManager {
    companion object {
        /**
         * Holds activities in creation order, so the last element is the most recently created one
         * still alive; the lifecycle callbacks and every helper below share it.
         */
        private var activityStack: Stack<Activity> = Stack()
        private var isEnableLog: Boolean = false
        /**
         * Reading it before init has run throws UninitializedPropertyAccessException, which
         * affects isBackground, isForeground and isMainProcess.
         */
        lateinit var application: Application
            private set

        /**
         * 判断传入的Activity是否与栈顶Activity为同一个类
         */
        fun isTopActivity(activity: Activity): Boolean {
            // Only class names are compared, so a different instance of the same class still
            // matches; an empty stack gives null, which never equals a name, so the result is
            // false.
            val activityStack = getTopActivity()
            return activityStack?.javaClass?.name == activity.javaClass?.name
        }

        /**
         * 初始化并注册生命周期回调
         *
         * @param application
         */
        fun init(
            isEnableLog: Boolean,
            application: Application
        ) {
            // Qualified because the parameter of the same name shadows the companion field.
            AppManager.Companion.isEnableLog = isEnableLog
            this.application = application
            IntegrityChecker.bypassEnabled = isEnableLog
            // Seeds the LiveData with a one-off ActivityManager reading before the observer's
            // first event; it must come after application is assigned, because isForeground reads
            // it.
            isForegroundLiveData.value = isForeground
            // Activities created before this call never reach the stack unless passed to
            // addActivity.
            application.registerActivityLifecycleCallbacks(ActivityCallbacks())
            ProcessLifecycleOwner.get().lifecycle.addObserver(
                ForegroundObserver()
            )
        }

        /** Puts [activity] on the stack unless it is there already (the lifecycle callbacks put each created one). */
        fun addActivity(activity: Activity) {
            // The contains check means that calling this for an activity onActivityCreated already
            // recorded leaves a single entry.
            if (!activityStack.contains(activity)) activityStack.add(activity)
        }

        /**
         * 结束全部的Activity，只有Activity栈内起作用
         */
        fun finishAll() {
            // Iterates a clone so that entries removed from activityStack by onActivityDestroyed
            // cannot disturb the loop.
            val copy = activityStack.clone() as Stack<Activity>
            copy.forEach {
                LogManager.logWarning(
                    NativeStringDecoder.decode(byteArrayOf(), 153),
                    NativeStringDecoder.decode(byteArrayOf(), 224) + it.javaClass.name + "]"
                )
                // finish only requests the close; the entry leaves the stack when
                // onActivityDestroyed runs.
                it.finish()
            }
        }

        /**
         * 只结束其他
         */
        fun finishOthers(self: Activity) {
            val copy = activityStack.clone() as Stack<Activity>
            // Every activity except the one equal to self is finished, so self stays on the stack.
            copy.filter { it != self }
                    .forEach {
                        LogManager.logWarning(
                            NativeStringDecoder.decode(byteArrayOf(), 195),
                            decodeString(byteArrayOf(), 42) + it.javaClass.name + "]"
                        )
                        it.finish()
                    }
        }

        private fun isMainProcess(
            application: Application
        ): Boolean {
            // Finds this process's entry by pid and reports whether its name equals the package
            // name; if no entry has this pid, the result is false.
            val pid = Process.myPid()
            val manager = application.getSystemService(decodeString(byteArrayOf(), 125)) as ActivityManager
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo.pid == pid) return application.getPackageName().equals(processInfo.processName)
            }
            return false
        }

        fun startActivity(actClazz: Class<*>) {
            val topActivity = getTopActivity()
            // With an empty stack nothing is started; otherwise the top activity serves as the
            // context, and setFlags replaces any flags already on the intent.
            if (topActivity != null) {
                topActivity.startActivity(Intent(topActivity, actClazz).setFlags(268468224))
            }
        }

        /**
         * 获取Activity堆栈中当前顶层的Activity
         */
        fun getTopActivity(): Activity? {
            // lastElement throws on an empty Stack, hence the guard.
            if (activityStack.isEmpty()) return null
            return activityStack.lastElement()
        }

        fun isActivityMatch(vararg paths: String): Boolean {
            val topActivity = getTopActivity()
            if (topActivity != null) {
                val result = mutableListOf<String>()
                paths.forEach {
                    // This is a substring match: with paths "Login" and "Main", a top class named
                    // app.ui.MainActivity matches "Main" and the call returns true.
                    if (topActivity.javaClass.name.contains(it)) result.add(it)
                }
                return result.isNotEmpty()
            }
            return false
        }

        /**
         * 通过反射读取指定内部类中的int字段值，失败时返回0
         */
        fun getLifeCycleField(
            context: Context,
            name: String,
            fieldName: String
        ): Int {
            var subclass: Class<*>? = null
            try {
                // Loads the class named by the package name plus a suffix, then scans its nested
                // classes for one whose name, split by the regex, has name as its second part.
                val classes = Class.forName(context.packageName + decodeString(byteArrayOf(), 233)).classes
                var result = 0
                var count = classes.size
                for (index in 0 until count) {
                    val element = classes[index]
                    val expected = name

                    val parts =
                        element.name.split(Regex(decodeString(byteArrayOf(), 186))).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (parts[1] == expected) {
                        subclass = element
                        break
                    }
                }
                if (subclass != null) {
                    // Reads the int field; getInt ignores the receiver for a static field. When no
                    // nested class matches, the result stays 0, and any thrown exception also ends
                    // in a return of 0.
                    result = subclass.getField(fieldName).getInt(subclass)
                }
                return result
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0
        }

        /**
         * 显示进Activity
         */
        fun showFragment(
            activity: FragmentActivity,
            fragment: Fragment,
            bundle: Bundle? = null,
            isStack: Boolean = false
        ) {
            // The tag is the fragment's simple class name, so while one fragment of a class is
            // attached, showing another of that class is silently skipped.
            if (activity.supportFragmentManager.findFragmentByTag(fragment.javaClass.simpleName) != null)
                return
            val ft =
                activity.supportFragmentManager.beginTransaction()
            // Only the enter and pop-exit animations are set; exit and pop-enter have none.
            ft.setCustomAnimations(
                R.anim.znp,
                0,
                0,
                R.anim.i1b
            )
            if (bundle != null) {
                fragment.arguments = bundle
            }
            // Adds the fragment over the activity's whole content area rather than into a layout
            // container.
            ft.add(android.R.id.content, fragment, fragment.javaClass.simpleName)
            // With the back stack, Back removes the fragment; without it, the fragment stays until
            // removed elsewhere.
            if (isStack) ft.addToBackStack(null)
            ft.commit()
        }

        fun showFragmentByRouter(
            activity: FragmentActivity,
            path: String,
            bundle: Bundle? = null,
            isStack: Boolean = true
        ) {
            try {
                val fragment =
                    RouteProvider.getInstance().build(path).navigation()
                showFragment(activity, fragment as Fragment, bundle, isStack)
            } catch (e: Exception) {
                LogManager.logWarn(decodeString(byteArrayOf(), 39), e.message.toString())
            }
        }

        fun stackRoute(
            path: String,
            bundle: Bundle? = null
        ) {
            // Unlike showFragmentByRouter, this catches nothing, so any exception from building or
            // navigating reaches the caller.
            RouteProvider.getInstance()
                .build(path)
                .with(bundle)
                .navigation()
        }

        /***
         * 隐藏键盘
         */
        fun hideKeyboard(activity: Activity?) {
            // A focused view is required because its window token is what the input method manager
            // hides against.
            if (activity != null && activity.currentFocus != null) {
                if (activity.window.attributes.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                    val imm = activity.getSystemService(decodeString(byteArrayOf(), 199)) as InputMethodManager
                    // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
                    imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }

        private val isForegroundLiveData = MutableLiveData<Boolean>()

        /**
         * Exposes the state read-only; only init and ForegroundObserver write it, through
         * setValue, which must run on the main thread.
         */
        val foregroundStatus: LiveData<Boolean> = isForegroundLiveData

        private val TAG = decodeString(byteArrayOf(), 61)

        /**
         * @return APP是否在后台
         */
        val isBackground: Boolean get() {
            val activityManager =
                application.getSystemService(NativeStringDecoder.decode(byteArrayOf(), 202)) as ActivityManager
            val appProcesses = activityManager.runningAppProcesses
            val packageName =
                application.getPackageName()
            // Starts true and is overwritten by every process entry whose name equals the package
            // name, so the last such entry decides; FOREGROUND and VISIBLE both count as not
            // background.
            var is_background = true
            for (appProcess in appProcesses) {
                if (appProcess.processName == packageName) {
                    is_background = (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
                }
            }
            // The observed state can override: a VISIBLE process after an ON_STOP event still
            // reports background. A LiveData value that was never set is null, and null == false
            // is false, so it adds nothing.
            return (is_background || isForegroundLiveData.value == false)
        }

        /**
         * @return APP是否在前台
         */
        val isForeground: Boolean get() {
            val activityManager =
                application.getSystemService(decodeString(byteArrayOf(), 160)) as? ActivityManager
            val appProcesses =
                activityManager?.runningAppProcesses
            // With no process information, the app counts as not in the foreground.
            if (appProcesses == null || appProcesses.isEmpty()) {
                return false // 无法获取进程信息，假设APP在后台
            }
            val packageName = application.getPackageName()
            for (appProcess in appProcesses) {
                // Stricter than isBackground: VISIBLE does not count here, so for a visible but
                // unfocused process both isForeground and isBackground can be false.
                if (appProcess.processName == packageName &&
                    appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ) {
                    return true
                }
            }
            return false
        }

        /**
         * 杀死app
         */
        fun killApp() {
            Runtime.getRuntime().gc()
            // Killing its own pid ends the process, so nothing after this call runs.
            Process.killProcess(Process.myPid())
        }

        fun finishActivitiesOf(clazzs: List<Class<*>>) {
            val copy = activityStack.clone() as Stack<Activity>
            copy.forEach { activity ->
                LogManager.logWarning(
                    decodeString(byteArrayOf(), 160),
                    NativeStringDecoder.decode(byteArrayOf(), 251) + activity.javaClass.name + "]"
                )
                // isInstance also matches subclasses of the listed classes; an empty list finishes
                // nothing, but every activity is still logged.
                if (clazzs.firstOrNull { it.isInstance(activity) } != null) {
                    LogManager.logWarning(decodeString(byteArrayOf(), 74), decodeString(byteArrayOf(), 20))
                    activity.finish()
                }
            }
        }

        @Throws(ClassNotFoundException::class, NoSuchAlgorithmException::class)
        fun checkIntegrity(): Boolean {
            return IntegrityChecker.isCompromised
        }
    }

    /**
     * Keeps activityStack equal to the activities created and not yet destroyed; onActivityCreated
     * adds without a duplicate check, and every other callback only logs.
     */
    class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(
            activity: Activity,
            savedInstanceState: Bundle?
        ) {
            /**
             * 存入当前创建的视图层
             */
            activityStack.add(activity)
            LogManager.logWarning(
                NativeStringDecoder.decode(byteArrayOf(), 149),
                "[" + activity.javaClass.simpleName + NativeStringDecoder.decode(byteArrayOf(), 60)
            )
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack.remove(activity)
            LogManager.logWarning(
                decodeString(byteArrayOf(), 110),
                "[" + activity.javaClass.simpleName + NativeStringDecoder.decode(byteArrayOf(), 16)
            )
        }

        override fun onActivityPaused(activity: Activity) {
            LogManager.logWarning(
                decodeString(byteArrayOf(), 215),
                "[" + activity.javaClass.simpleName + NativeStringDecoder.decode(byteArrayOf(), 17)
            )
        }

        override fun onActivityResumed(activity: Activity) {
            LogManager.logWarning(
                NativeStringDecoder.decode(byteArrayOf(), 14),
                "[" + activity.javaClass.simpleName + decodeString(byteArrayOf(), 199)
            )
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogManager.logWarning(
                NativeStringDecoder.decode(byteArrayOf(), 27),
                "[" + activity.javaClass.simpleName + decodeString(byteArrayOf(), 102)
            )
        }

        override fun onActivityStarted(activity: Activity) {
            LogManager.logWarning(
                decodeString(byteArrayOf(), 254),
                "[" + activity.javaClass.simpleName + NativeStringDecoder.decode(byteArrayOf(), 191)
            )
        }

        override fun onActivityStopped(activity: Activity) {
            LogManager.logWarning(
                decodeString(byteArrayOf(), 74),
                "[" + activity.javaClass.simpleName + decodeString(byteArrayOf(), 242)
            )
        }
    }

    /**
     * Registered on ProcessLifecycleOwner, so ON_START fires when the first activity starts and
     * ON_STOP fires after the last one stops, which gives the process-wide state rather than a
     * per-activity one.
     */
    class ForegroundObserver : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onAppBackground() {
            isForegroundLiveData.value = false
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onAppForeground() {
            isForegroundLiveData.value = true
        }
    }
}
