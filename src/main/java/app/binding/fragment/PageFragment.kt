/*
 * Shows a page layout inflated through the base fragment's binding hook and does no view or data
 * setup.
 */
package app.binding.fragment

import app.ui.base.binding.BindingFragment
import app.ui.photo.ocr.page.databinding.PageBinding

class PageFragment : BindingFragment<PageBinding>() {

  override fun inflateBinding(): PageBinding {
    return PageBinding.inflateDefault(layoutInflater)
  }

  override fun initViews() {}

  override fun initData() {}
}
