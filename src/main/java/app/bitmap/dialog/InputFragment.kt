package app.bitmap.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.codec.strings.core.decode.StringCodec
import app.navigation2.showToast
import app.main.bitmap.generator.dialog.databinding.InputBinding
import app.binding.main2.InputType
import app.main.bitmap.generator.model.util.QrTextBuilder
import app.ui.base.binding.BindingFragment
import com.natives.codec.strings.NativeStringDecoder

/**
 * Four tabs (text, URL, timed link, location) share one fragment; only one input section is shown
 * at a time. The generate button checks that section and hands the built string to
 * BitmapSaveDialog.
 */
class InputFragment : BindingFragment<InputBinding>() {

    /**
     * These keys are decoded from byte data, not held as literals, and that happens once, when the
     * companion is first used.
     */
    companion object {
        val ARG_KEY_TYPE = NativeStringDecoder.decodeString(byteArrayOf(), 236)
        val EXTRA_KEY = StringCodec.decodeString(byteArrayOf(), 9)
    }

    // Type index handed over by the launching activity, first type when absent
    private val initialType: InputType by lazy {
        // Because the delegate is lazy, the activity's extras are read on first access, from
        // initViews. The ordinal must be a valid index into InputType.entries, or the array lookup
        // throws.
        val ordinal = requireActivity().intent.extras?.getInt(StringCodec.decodeString(byteArrayOf(), 215)) ?: 0
        InputType.entries.toTypedArray()[ordinal]
    }

    /**
     * TEXT is only the starting value. selectType replaces it during initViews, and the generate
     * button reads it to choose a branch.
     */
    var selectedType: InputType = InputType.TEXT

    private val binding: InputBinding get() = viewBinding

    override fun inflateBinding(): InputBinding {
        return InputBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // This runs the same tab switch as a tap, so the launch type gets its highlighted tab and
        // visible section.
        selectType(initialType)
    }

    override fun initData() {
        // Every tab funnels into selectType, which keeps selectedType, tab highlight and visible
        // section in step.
        binding.tabText.setOnClickListener { selectType(InputType.TEXT) }
        binding.tabUrl.setOnClickListener { selectType(InputType.URL) }
        binding.tabTimedLink.setOnClickListener { selectType(InputType.TIMED_LINK) }
        binding.tabLocation.setOnClickListener { selectType(InputType.LOCATION) }

        binding.locationLayout.optionView.setOnClickListener {
            showOptionsPopup(binding)
        }

        binding.generateButton.setOnClickListener {
            // The when covers all four types. Each branch either shows a toast and returns from
            // the listener, so no dialog appears, or yields the string to encode.
            val bitmapStr: String = when (selectedType) {
                InputType.TEXT -> {
                    val userInput = binding.textInput.text.toString()
                    // isBlank treats whitespace-only input as empty, so "   " gets the toast
                    // instead of an encoded blank.
                    if (userInput.isBlank()) {
                        showToast(NativeStringDecoder.decodeString(byteArrayOf(), 255))
                        return@setOnClickListener
                    }
                    QrTextBuilder.echo(userInput)
                }

                InputType.URL -> {
                    val userInput = binding.urlInput.text.toString()
                    if (userInput.isBlank()) {
                        showToast(StringCodec.decodeString(byteArrayOf(), 55))
                        return@setOnClickListener
                    }
                    // matches() requires the whole input to be a web URL, so "see example.com"
                    // fails because of the leading word. The blank case has its own toast before
                    // this check.
                    val isValidUrl = Patterns.WEB_URL.matcher(userInput).matches()
                    if (!isValidUrl) {
                        showToast(NativeStringDecoder.decodeString(byteArrayOf(), 154))
                        return@setOnClickListener
                    }
                    QrTextBuilder.normalize(userInput)
                }

                InputType.TIMED_LINK -> {
                    val linkUrl = binding.timedLinkLayout.linkInput.text.toString()
                    val startTime = binding.timedLinkLayout.startTimeInput.text.toString()
                    val endTime = binding.timedLinkLayout.endTimeInput.text.toString()
                    // The time regex is decoded and compiled again on every click.
                    val validTimePattern = StringCodec.decodeString(byteArrayOf(), 87).toRegex()

                    // Times are optional, but must match the pattern when given
                    if (startTime.isNotBlank() && !startTime.matches(validTimePattern)) {
                        showToast(NativeStringDecoder.decodeString(byteArrayOf(), 161))
                        return@setOnClickListener
                    }
                    if (endTime.isNotBlank() && !endTime.matches(validTimePattern)) {
                        showToast(NativeStringDecoder.decodeString(byteArrayOf(), 235))
                        return@setOnClickListener
                    }

                    // The link URL itself is not validated here. Blank start or end times pass
                    // through unchanged.
                    QrTextBuilder.buildLink(linkUrl, startTime, endTime)
                }

                InputType.LOCATION -> {
                    val locationJson = binding.locationLayout.locationInput.text.toString()
                    val address = binding.locationLayout.addressInput.text.toString()
                    val extra = binding.locationLayout.optionView.text.toString()

                    // Location and address are both required. The option text from the popup may
                    // be empty and is passed as is.
                    if (locationJson.isBlank() || address.isBlank()) {
                        showToast(NativeStringDecoder.decodeString(byteArrayOf(), 174))
                        return@setOnClickListener
                    }

                    QrTextBuilder.buildUrl(locationJson, address, extra)
                }
            }

            // The dialog goes on the activity's fragment manager with no tag.
            BitmapSaveDialog(bitmapStr).show(
                requireActivity().supportFragmentManager, null
            )
        }
    }

    private fun showOptionsPopup(binding: InputBinding) {
        val popup = PopupWindow(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val entries = listOf<String>()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }

        // Each entry becomes one tappable row. Tapping copies the row's text into optionView and
        // closes the popup.
        entries.forEach { item ->
            val textView = TextView(layout.context).apply {
                text = item
                setPadding(40, 30, 40, 30)
                textSize = 16f
                setOnClickListener {
                    binding.locationLayout.optionView.text = item
                    popup.dismiss()
                }
            }
            layout.addView(textView)
        }

        layout.setBackgroundColor(Color.WHITE)
        // Measuring with UNSPECIFIED gives the content's natural size before the popup is shown,
        // which the offset below needs.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // Worked example: if optionView is 300 px wide and the list is 200 px, the offset is (300
        // - 200) / 2 = 50. A list wider than the view gives a negative offset and shifts left.
        val width = layout.measuredWidth
        // Center the popup horizontally under the option view
        val xOffset = (binding.locationLayout.optionView.width - width) / 2

        popup.apply {
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            contentView = layout
            elevation = 8f
            // Outside touches are allowed, and a background drawable is set, so tapping outside
            // closes the popup.
            isOutsideTouchable = true
            // The popup drops 10 px below optionView, shifted by the centering offset.
            showAsDropDown(binding.locationLayout.optionView, xOffset, 10)
        }
    }

    /**
     * Every tab and section is cleared first and then only the chosen one is turned on, so no
     * earlier selection stays visible.
     */
    private fun selectType(type: InputType) {
        selectedType = type

        binding.tabText.isSelected = false
        binding.tabUrl.isSelected = false
        binding.tabTimedLink.isSelected = false
        binding.tabLocation.isSelected = false

        binding.textInput.visibility = View.GONE
        binding.urlInput.visibility = View.GONE
        binding.timedLinkLayout.root.visibility = View.GONE
        binding.locationLayout.root.visibility = View.GONE

        when (type) {
            InputType.TEXT -> {
                binding.tabText.isSelected = true
                binding.textInput.visibility = View.VISIBLE
            }

            InputType.URL -> {
                binding.tabUrl.isSelected = true
                binding.urlInput.visibility = View.VISIBLE
            }

            InputType.TIMED_LINK -> {
                binding.tabTimedLink.isSelected = true
                binding.timedLinkLayout.root.visibility = View.VISIBLE
            }

            else -> {
                // The else branch handles LOCATION and any type not matched above.
                binding.tabLocation.isSelected = true
                binding.locationLayout.root.visibility = View.VISIBLE
            }
        }
    }
}
