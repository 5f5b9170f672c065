/*
 * Drives a QR scanning screen that gets codes either from the live camera view supplied by the
 * base fragment or from an image the user picks. Both paths end in showResult. Camera hits arrive
 * through setBarcodeCallback. Gallery picks go through pickImageLauncher into decodeImageUri,
 * which runs ZXing's QRCodeReader on the bitmap. showResult logs the text, opens a dialog carrying
 * it and then finishes the host activity, so every successful scan closes the screen.
 */
package app.photo.picker

import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.main2.BaseScannerFragment
import app.codec.strings.decodeString
import app.fragment.launcher.showDialogWithArgs
import app.http.log.LogManager
import app.ui.databinding.FragmentScanBinding
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ResultPoint
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.natives.codec.strings.NativeStringDecoder

class ImageScanFragment : BaseScannerFragment<FragmentScanBinding>() {
    companion object {
        @JvmField
        val TAG = NativeStringDecoder.decodeString(
            byteArrayOf(), 67
        )
    }

    private val viewCache41: MutableMap<Int, View> = LinkedHashMap()
    override fun getDecoratedBarcodeView(): DecoratedBarcodeView = viewBinding.barcodeView


    /**
     * AndroidX requires result launchers to be registered before the fragment starts, so this is
     * created as a property initializer and not in the click handler. A cancelled pick delivers a
     * null uri, which decodeImageUri ignores.
     */
    private val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        decodeImageUri(uri)
    }

    override fun setBarcodeCallback(barcodeResult: BarcodeResult) {
        // A null barcode text becomes an empty string, so the dialog still opens and the screen
        // still closes.
        showResult(barcodeResult.text ?: "")
    }

    override fun initViews() {
        // 线性动画
        viewBinding.scanLine.post {
            // Posting waits until layout has run. Before layout the root's top and bottom are both
            // zero, which would leave the animation with no distance to travel.
            startScanLineAnimation()
        }
    }

    override fun initData() {
        // 返回点击
        viewBinding.backButton.setOnClickListener { closeScanner(it) }
        // 相册
        viewBinding.albumButton.setOnClickListener { openImagePicker(it) }
    }

    override fun onPossibleResultPoints(resultPoints: List<ResultPoint?>?) {
    }

    override fun inflateBinding(): FragmentScanBinding {
        return FragmentScanBinding.inflate(
            layoutInflater
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache41.clear()
    }

    private fun closeScanner(view: View) {
        requireActivity().finish()
    }
    private fun startScanLineAnimation() {
        // 扫描线的动画范围：根布局顶部的 0.25 倍到底部的 0.75 倍
        val viewHeight = viewBinding.root.top.toFloat() * 0.25f
        // For example, a root laid out with top 0 and bottom 2000 moves the line from offset 0 to
        // 1500 px over 5 seconds.
        val viewBottom = viewBinding.root.bottom.toFloat() * 0.75f
        val scanLineAnimation = TranslateAnimation(0f, 0f, viewHeight, viewBottom).apply {
            duration = 5000 // 动画时长
            repeatCount = Animation.INFINITE // 无限循环
            repeatMode=Animation.RESTART
            interpolator  = LinearInterpolator()
        }
        viewBinding.scanLine.startAnimation(scanLineAnimation )
    }

    // 打开相册
    private fun openImagePicker(view: View) {
        pickImageLauncher.launch(NativeStringDecoder.decodeString(
            byteArrayOf(), 27
        ))
    }
    private fun decodeImageUri(uri: Uri?) {
        uri?.let { imageUri ->
            val inputStream = requireContext().contentResolver.openInputStream(imageUri)
            val bitmap = BitmapFactory.decodeStream(inputStream)
            // The stream is closed before the null check, so it is released even when decoding
            // fails.
            inputStream?.close()
            // 无法解码的文件不是图片
            if (bitmap == null) return@let

            // 将 Bitmap 转换为二维码解码所需的格式
            val pixels = IntArray(bitmap.width * bitmap.height)
            // The stride equals the width, so rows are packed back to back. A 640x480 image fills
            // 307200 ints.
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

            val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(source))

            val reader = QRCodeReader()
            try {
                // Passing null hints makes the reader use its defaults, and only QR codes are
                // recognised. A picture without a readable code throws; the exception is logged
                // and the screen stays open.
                val result = reader.decode(binaryBitmap, null)

                showResult( result.text)
            } catch (e: Exception) {
                LogManager.logWarning(
                    NativeStringDecoder.decodeString(byteArrayOf(),255),
                    TAG + e.message
                )
            }
        }
    }
    private fun showResult(text: String?){
        LogManager.logNotice(
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                70
            ), NativeStringDecoder.decodeString(
                byteArrayOf(), 241) +  text
        )

        showDialogWithArgs(
            requireActivity(),
            decodeString(
                byteArrayOf(),
                212
            ),
            decodeString(byteArrayOf(),
                7),
            Color.BLACK,
            Color.parseColor(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    155
                )
            )
        ){
            it.extras.putString(decodeString(byteArrayOf(),
                148), text)
        }
        // The dialog is launched before the activity finishes, so the scanned text is handed on
        // before the screen closes.
        requireActivity().finish()
    }
}
