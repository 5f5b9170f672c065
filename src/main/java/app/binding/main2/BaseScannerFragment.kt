/*
 * A base fragment that connects a scanner view, supplied by each subclass, to the fragment
 * lifecycle. onViewCreated builds an OrientationLock around that view, starts a single decode with
 * this fragment as the callback, and strips the view's status text, mask and laser. onResume and
 * onPause then resume and pause both the lock and the camera view together. onSaveInstanceState
 * stores the lock's state.
 */
package app.binding.main2

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeResult
import app.scanner.capture.OrientationLock
import app.scanner.capture.ScanCallbacks
import app.ui.base.binding.BindingFragment
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView

abstract class BaseScannerFragment<VB : ViewBinding> : BindingFragment<VB>(), ScanCallbacks {

    /**
     * Assigned in onViewCreated. onResume, onPause and onSaveInstanceState read it, so they need
     * that step to have run or lateinit throws.
     */
    lateinit var orientationLock : OrientationLock

    override fun initViews() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun initData() {

    }

    override fun onPause() {
        super.onPause()
        orientationLock.pause()
        getDecoratedBarcodeView().barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        orientationLock.resume()
        getDecoratedBarcodeView().barcodeView.resume()
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("SAVED_ORIENTATION_LOCK", orientationLock.state)
    }

    abstract override fun setBarcodeCallback(barcodeResult: BarcodeResult)

    /**
     * Possible result points are ignored here; a subclass can override this to use them.
     */
    override fun onPossibleResultPoints(resultPoints: List<ResultPoint?>?) {}

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new lock is built each time the view is created, wrapping the host activity and the
        // current scanner view.
        orientationLock = OrientationLock(requireActivity(),getDecoratedBarcodeView())

        // 单次扫码，结果回调到当前 Fragment
        getDecoratedBarcodeView().barcodeView.decodeSingle(this@BaseScannerFragment)

        // With empty status text, a transparent mask and no laser, only the plain camera preview
        // shows.
        getDecoratedBarcodeView().run {
            setStatusText("")
            viewFinder.setMaskColor(Color.TRANSPARENT)
            viewFinder.setLaserVisibility(false)
        }
    }

    /**
     * Called on every lifecycle step above, so it must return the view from the current binding.
     */
    abstract fun getDecoratedBarcodeView(): DecoratedBarcodeView
}
