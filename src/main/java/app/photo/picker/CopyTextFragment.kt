/*
 * Scans a value taken from the host activity's intent with ImageTextScanner and puts the resulting
 * text in an editable field. A button then copies whatever the field holds at that moment to the
 * clipboard.
 */
package app.photo.picker

import android.content.ClipData
import android.content.ClipboardManager
import app.codec.strings.core.StringDecoder
import app.navigation2.showToast
import app.share.util.ImageTextScanner
import app.ui.base.binding.BindingFragment
import app.ui.databinding.EditBaseBinding
import com.natives.codec.strings.NativeStringDecoder

/**
 * 复制文案
 */
class CopyTextFragment : BindingFragment<EditBaseBinding>() {

  override fun inflateBinding(): EditBaseBinding {
    return EditBaseBinding.inflate(layoutInflater)
  }

  /**
   * Read from the activity's intent extras, not from fragment arguments, and cached after first
   * access. It is null when there are no extras or the key is absent.
   */
  private val textArg: String? by lazy {
    val bundle = requireActivity().intent.extras
    // 获取Bundle中的文本参数
    bundle?.getString(NativeStringDecoder.decodeString(byteArrayOf(), 48))
  }

  override fun initViews() {
    // With no argument, nothing is scanned and the field keeps its inflated contents.
    if (textArg != null) {
      ImageTextScanner.instance.scanImageText(requireActivity(), textArg!!, object : ImageTextScanner.ImageScanCallback {
        override fun onSuccess(resultText: String) {
          viewBinding.editText.setText(resultText)
        }

        override fun onError(exception: Exception) {
        }
      })
    }
  }

  override fun initData() {
    viewBinding.copyButton.setOnClickListener { this.onCopyClick() }
  }

  private fun onCopyClick() {
    val text = viewBinding.editText.text.toString()
    // Empty text leaves the clipboard unchanged and shows a different toast.
    if (text.isNotEmpty()) {
      val clipboard = requireContext().getSystemService(StringDecoder.decodeString(byteArrayOf(), 222)) as ClipboardManager
      val clip = ClipData.newPlainText(StringDecoder.decodeString(byteArrayOf(), 67), text)
      clipboard.setPrimaryClip(clip)
      showToast(NativeStringDecoder.decodeString(byteArrayOf(), 154))
    } else {
      // 内容为空时的处理
      showToast(StringDecoder.decodeString(byteArrayOf(), 138))
    }
  }

  companion object {
    @JvmField
    val KEY_TEXT = StringDecoder.decodeString(byteArrayOf(), 55)
    @JvmField
    val KEY_TEXT_B = StringDecoder.decodeString(byteArrayOf(), 246)
  }
}
