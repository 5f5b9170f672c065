/*
 * Shows a confirm/cancel dialog whose two buttons report true or false through the callback
 * inherited from the base dialog fragment.
 */
package app.databinding.mapper

import app.ui.base.binding.BindingDialogFragment
import app.ui.photo.ocr.text.databinding.DialogConfirmBinding

/**
 * Passes the user's choice to the inherited result callback, then closes.
 */
class ConfirmDialog : BindingDialogFragment<DialogConfirmBinding>() {
  override fun inflateBinding(): DialogConfirmBinding {
    return DialogConfirmBinding.inflate(layoutInflater)
  }

  override fun initViews() {}

  override fun initData() {
    viewBinding.confirmButton.setOnClickListener { onConfirmClick() }
    viewBinding.cancelButton.setOnClickListener { onCancelClick() }
  }

  private fun onConfirmClick() {
    // If no callback was set, the choice is dropped silently, but the dialog still closes.
    true.also { resultCallback?.invoke(it) }
    dismiss()
  }

  private fun onCancelClick() {
    false.also { resultCallback?.invoke(it) }
    dismiss()
  }
}
