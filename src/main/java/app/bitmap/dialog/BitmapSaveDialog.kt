/*
 * A dialog that shows a QR bitmap built by ShareHelper from a string argument, with cancel and
 * save buttons. The save button writes that same bitmap to the gallery. It then shows a toast and
 * dismisses the dialog, whether saving succeeds or fails. The back key and outside taps never
 * close it, so only the buttons do.
 */
package app.bitmap.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.bitmap.dialog.databinding.DialogBitmapBinding
import app.codec.strings.StringCodec
import app.share.util.ShareHelper
import app.ui.base.binding.BindingDialogFragment
import com.natives.codec.strings.NativeStringDecoder

/**
 * 分享二维码图片
 */
class BitmapSaveDialog() : BindingDialogFragment<DialogBitmapBinding>()  {

    /**
     * The path goes into arguments rather than a field, so it survives when the dialog is
     * recreated through the no-argument constructor.
     */
    constructor(imagePath: String) : this() {
        arguments = Bundle().apply { putString(KEY_IMAGE_PATH, imagePath) }
    }

    /**
     * Read on each access. A missing key yields "", and a dialog with no arguments makes
     * requireArguments throw.
     */
    private val imagePath: String get() = requireArguments().getString(KEY_IMAGE_PATH, "")

    private val binding: DialogBitmapBinding get() = viewBinding

    override fun inflateBinding(): DialogBitmapBinding {
        return DialogBitmapBinding.inflate(layoutInflater)
    }
    override fun initViews() {

    }

    override fun initData() {
        // Together with the isCancelable override below, this leaves the two buttons as the only
        // ways to close the dialog.
        isCancelable = false


        // The bitmap is built once per initData call and captured by the save listener, so the
        // saved image is the one on screen.
        val qrCodeBitmap = ShareHelper.createQrBitmap(imagePath)

// 使用 setImageBitmap 方法来显示二维码图片
        binding.imageView.setImageBitmap(qrCodeBitmap)




        // 点击取消按钮事件
        binding.cancelButton.setOnClickListener {
            onCancelClick(this, it)
        }

        // 点击保存事件
        binding.saveButton.setOnClickListener {
            saveBitmap(this, qrCodeBitmap, it)
        }

    }

    /**
     * Always reports false, whatever setCancelable was given.
     */
    override fun isCancelable(): Boolean {
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 保存图片
     */
    private fun saveBitmap(dialog: BitmapSaveDialog, bitmap: Bitmap, it: View) {
        // The first lambda handles success and the second handles failure; each shows its own
        // toast and then dismisses.
        ShareHelper.saveImageToGallery(
            dialog.requireContext(), bitmap,
            {
                // 保存成功时显示一个Toast
                Toast.makeText(dialog.requireActivity(), NativeStringDecoder.decode(byteArrayOf(), 42), Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            },
            {
                // 显示错误时显示一个Toast
                Toast.makeText(dialog.requireActivity(), StringCodec.decodeString(byteArrayOf(), 80), Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            }
        )
    }

    private fun onCancelClick(dialog: BitmapSaveDialog, it: View) {
        dialog.dismiss()
    }

    companion object {
        private const val KEY_IMAGE_PATH = "image_path"
    }
}
