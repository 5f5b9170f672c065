/*
 * Shows a fixed page layout with no view or data setup.
 */
package app.photo.picker

import app.ui.base.binding.BindingFragment
import app.ui.photo.ocr.text.databinding.SimplePageBinding
import com.natives.codec.strings.NativeStringDecoder

class SimpleFragment : BindingFragment<SimplePageBinding>() {

  override fun inflateBinding(): SimplePageBinding {
    return SimplePageBinding.inflate(layoutInflater)
  }

  override fun initViews() {}

  override fun initData() {}

  companion object {
    /**
     * Exposed to Java as a static field and decoded once, when the companion object loads.
     */
    @JvmField
    val KEY_ARGUMENT = NativeStringDecoder.decodeString(byteArrayOf(), 86)
  }
}
