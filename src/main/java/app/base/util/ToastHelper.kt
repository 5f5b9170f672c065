/*
 * Shows short toasts from a Context or a Fragment. Toast gets the nearest AppCompatActivity that
 * findActivity finds, and falls back to the application context when none is found. The Fragment
 * variants use the Fragment's activity and do nothing when it is not attached.
 */
@file:JvmName("ToastHelper")

package app.base.util

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder

fun showToast(context: Context, message: CharSequence){
    Toast.makeText(
        findActivity(context) ?: context.applicationContext,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToast(fragment: Fragment, message: CharSequence) {
    // A detached Fragment has no activity, so the toast is skipped without error.
    val activity = fragment.activity ?: return
    Toast.makeText(
        findActivity(activity) ?: activity.applicationContext,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToastRes(context: Context, @StringRes messageRes: Int) {
    Toast.makeText(
        findActivity(context) ?: context.applicationContext,
        messageRes,
        Toast.LENGTH_SHORT
    ).show()
}

fun showToastRes(fragment: Fragment, @StringRes messageRes: Int) {
    val activity = fragment.activity ?: return
    Toast.makeText(
        findActivity(activity) ?: activity.applicationContext,
        messageRes,
        Toast.LENGTH_SHORT
    ).show()
}

/**
 * Unwraps ContextWrapper layers until an AppCompatActivity is found; for example, a
 * ContextThemeWrapper around an activity yields that activity on the second pass. An Application
 * or Service ends the walk with null. An unrecognised context type also ends it with null, after
 * its class name is logged.
 */
fun findActivity(context: Context, currentContext: Context? = null): AppCompatActivity? {
    var currentContext: Context? = currentContext ?: context
    while (true) {
        // The AppCompatActivity, Application and Service checks must precede the ContextWrapper
        // branch, because those classes are ContextWrappers too and would otherwise be unwrapped
        // past.
        when {
            currentContext is AppCompatActivity -> return currentContext
            currentContext is Application || currentContext is Service -> return null
            currentContext is ContextWrapper -> currentContext = currentContext.baseContext
            else -> {
                LogManager.setRootTag(
                    NativeStringDecoder.decodeString(byteArrayOf(), 204) + currentContext?.javaClass?.simpleName
                )
                currentContext = null
            }
        }
        // This also ends the walk when a wrapper's baseContext is null.
        if (currentContext == null){
            return null
        }
    }
}
