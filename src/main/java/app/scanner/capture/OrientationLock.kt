package app.scanner.capture

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * Keeps the scanner screen in the orientation it had when scanning started: [resume] locks it (and
 * remembers it in [state], which the page saves), [pause] gives the activity its own setting back.
 */
class OrientationLock(private val activity: Activity, private val barcodeView: DecoratedBarcodeView) {
    /** The locked orientation, or [ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED] before the first lock. */
    var state: Int = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        private set

    private val original = activity.requestedOrientation

    fun resume() {
        if (state == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            state = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        activity.requestedOrientation = state
    }

    fun pause() {
        activity.requestedOrientation = original
    }
}
