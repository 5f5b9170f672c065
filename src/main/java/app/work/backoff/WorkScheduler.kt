/*
 * Schedules and cancels one-time WorkManager jobs for BackoffWorker subclasses and keeps a
 * per-worker RetryPolicy record in the default preference store. Each worker's class name is the
 * unique work name, the preference key and the value placed in the request's input data. That one
 * name is how enqueueing, cancelling, storing and loading all refer to the same worker.
 */
package app.work.backoff

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.crypto.aes.AppContext
import app.crypto.aes.JsonUtil
import app.imageloader.log.LoggerManager
import app.settings.prefs.PreferenceStoreImpl
import com.google.gson.Gson
import com.natives.codec.strings.NativeStringDecoder
import java.util.concurrent.TimeUnit
import protect.strings.builder.codec.core.DecodingAppender
import protect.strings.plain.codec.core.StringDecoder

object WorkScheduler {
    @JvmField
    val workTagPrefix = StringDecoder.decode(byteArrayOf(), 45)
    private val gson: Gson by lazy { Gson() }
    private val cacheTag = NativeStringDecoder.decodeString(byteArrayOf(), 80)

    /**
     * Reads the string stored under the class name, using an empty string when nothing is stored,
     * and parses it as a RetryPolicy. Any exception during the read or the parse yields null.
     */
    fun loadResult(cls: Class<out BackoffWorker>): RetryPolicy? {
        return try {
            val json = PreferenceStoreImpl.default.getString(cls.name, "") ?: ""
            JsonUtil.fromJson3<RetryPolicy>(json, RetryPolicy::class.java)
        } catch (_: Exception) { null }
    }

    // Records the time and outcome of the worker's last run under its class name.
    fun storeResult(cls: Class<out BackoffWorker>, success: Boolean) {
        PreferenceStoreImpl.default.putSerializable(cls.name, RetryPolicy(System.currentTimeMillis(), success))
    }

    /**
     * Does the same lookup as loadResult with a caller-supplied key. Passing a worker's class name
     * reads the entry written by storeResult.
     */
    fun loadResultByKey(key: String): RetryPolicy? {
        return try {
            val json = PreferenceStoreImpl.default.getString(key, "") ?: ""
            JsonUtil.fromJson3<RetryPolicy>(json, RetryPolicy::class.java)
        } catch (_: Exception) { null }
    }

    fun enqueueWork(
        cls: Class<out BackoffWorker>,
        delayMillis: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        constraintsBuilder: ((Constraints.Builder) -> Unit)? = null
    ) {
        val builder = Constraints.Builder()
        // The optional lambda edits the builder before build(). With null, the request gets a
        // default Constraints object.
        constraintsBuilder?.invoke(builder)
        val constraints = builder.build()
        // The class name is the unique work name, so under the default REPLACE policy a new call
        // replaces that worker's pending run.
        val workTag = cls.name
        val logger = LoggerManager.instance.tagHolderFor(NativeStringDecoder.decodeString(byteArrayOf(), 36))
        val messageTag = NativeStringDecoder.decodeString(byteArrayOf(), 229)
        val messageBuilder = StringBuilder()
        DecodingAppender.appendString(byteArrayOf(), 78, messageBuilder, workTag)
        logger.debug(messageTag, DecodingAppender.appendLongAndBuild(byteArrayOf(), 226, messageBuilder, delayMillis))
        // The delay is read in milliseconds, so 0 asks for no initial delay.
        val request = OneTimeWorkRequest.Builder(cls)
            .setConstraints(constraints)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(Data.Builder().putString(StringDecoder.decode(byteArrayOf(), 224), workTag).build())
            .build()
        WorkManager.getInstance(AppContext.instance.getContext()).enqueueUniqueWork(workTag, policy, request)
    }

    fun cancelWork(cls: Class<out BackoffWorker>) {
        val workTag = cls.name
        LoggerManager.instance.tagHolderFor(NativeStringDecoder.decodeString(byteArrayOf(), 165)).debug(StringDecoder.decode(byteArrayOf(), 23), DecodingAppender.appendStringAndBuild(byteArrayOf(), 137, StringBuilder(), workTag))
        // Cancels by the same unique name used in enqueueWork. The stored RetryPolicy is left
        // unchanged.
        WorkManager.getInstance(AppContext.instance.getContext()).cancelUniqueWork(workTag)
    }
}
