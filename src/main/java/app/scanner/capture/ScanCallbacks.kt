package app.scanner.capture

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

/**
 * The scanner page's side of the barcode view's callback, under the names the page implements:
 * a decoded code arrives in [setBarcodeCallback], candidate points in [onPossibleResultPoints].
 */
interface ScanCallbacks : BarcodeCallback {
    fun setBarcodeCallback(barcodeResult: BarcodeResult)

    fun onPossibleResultPoints(resultPoints: List<ResultPoint?>?)

    override fun barcodeResult(result: BarcodeResult) = setBarcodeCallback(result)

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) = onPossibleResultPoints(resultPoints)
}
