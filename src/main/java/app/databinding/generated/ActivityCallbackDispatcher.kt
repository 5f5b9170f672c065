/*
 * Keeps one shared dispatcher that relays each Activity lifecycle event, in registration order, to
 * every listener added through registerCallback. It does this once it is itself registered with
 * the platform. Listeners may be added or removed at any time, even from inside a callback.
 */
package app.databinding.generated

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

import com.natives.codec.strings.NativeStringDecoder

/**
 * Fan-out dispatcher for Activity lifecycle callbacks.
 */
class ActivityCallbackDispatcher : Application.ActivityLifecycleCallbacks {

	companion object {
		@JvmField
		val logTag = NativeStringDecoder.decodeString(byteArrayOf(), 198)
		/**
		 * Kotlin's default lazy is synchronized, so concurrent first reads of instance still
		 * create only one dispatcher.
		 */
		private val instanceLazy = lazy { ActivityCallbackDispatcher() }

		val instance: ActivityCallbackDispatcher
			get() = instanceLazy.value
	}

	/**
	 * Each for loop below walks a snapshot of this copy-on-write list. A listener that registers
	 * or unregisters during dispatch therefore causes no ConcurrentModificationException, and the
	 * change applies from the next event.
	 */
	private val callbacks = CopyOnWriteArrayList<Application.ActivityLifecycleCallbacks>()
	fun registerCallback(callback: Application.ActivityLifecycleCallbacks) {
		// Duplicates are kept, so a listener added twice receives each event twice.
		callbacks.add(callback)
	}
	fun unregisterCallback(callback: Application.ActivityLifecycleCallbacks) {
		callbacks.remove(callback)
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		for (cb in callbacks) cb.onActivityCreated(activity, savedInstanceState)
	}

	override fun onActivityDestroyed(activity: Activity) {
		for (cb in callbacks) cb.onActivityDestroyed(activity)
	}

	override fun onActivityPaused(activity: Activity) {
		for (cb in callbacks) cb.onActivityPaused(activity)
	}

	override fun onActivityResumed(activity: Activity) {
		for (cb in callbacks) cb.onActivityResumed(activity)
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		for (cb in callbacks) cb.onActivitySaveInstanceState(activity, outState)
	}

	override fun onActivityStarted(activity: Activity) {
		for (cb in callbacks) cb.onActivityStarted(activity)
	}

	override fun onActivityStopped(activity: Activity) {
		for (cb in callbacks) cb.onActivityStopped(activity)
	}
}
