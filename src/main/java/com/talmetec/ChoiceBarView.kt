/*
 * A compound view that inflates a four-button choice bar into itself and, on attach, links each
 * button to a picker dialog tagged with a matching InputType constant. Each click handler maps its
 * button to one enum constant and hands it to showPickerDialog. That method builds the dialog with
 * a black start color and an end color parsed from a decoded string, and stores the constant in
 * the dialog's argument bundle. The remaining lifecycle hooks do nothing.
 */
package com.talmetec

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.codec.strings.core.text.decodeString
import app.common.feature.main.databinding.layout.ChoiceBarBinding
import app.binding.main2.InputType
import app.common.widget.view.launcher.showDialogWithArgs
import app.ui.lifecycleview.LifecycleConstraintView
import com.natives.codec.strings.NativeStringDecoder

class ChoiceBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LifecycleConstraintView(context, attrs) {

    /**
     * Inflating with attachToParent true adds the layout as this view's children at construction,
     * so the option views exist before onAttached wires them.
     */
    private val binding = ChoiceBarBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttached() {
        binding.firstOption.setOnClickListener { onFirstOptionClick(it) }
        binding.fourthOption.setOnClickListener { onFourthOptionClick(it) }
        binding.secondOption.setOnClickListener { onSecondOptionClick(it) }
        binding.thirdOption.setOnClickListener { onThirdOptionClick(it) }
    }

    // Opens the picker and passes the chosen option's ordinal in its arguments.
    private fun showPickerDialog(option: InputType) {
        // Color.parseColor throws IllegalArgumentException when the decoded text is not a color it
        // accepts, which would end the click handling before any dialog shows.
        val selectedColor = Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 201))
        // The ordinal depends on InputType's declaration order, so reordering the enum changes the
        // int the dialog reads back.
        showDialogWithArgs(
            ctx = context,
            key = decodeString(byteArrayOf(), 214),
            title = NativeStringDecoder.decodeString(byteArrayOf(), 70),
            startColor = Color.BLACK,
            endColor = selectedColor,
            builder = {
                bundle.putInt(decodeString(byteArrayOf(), 43), option.ordinal)
            }
        )
    }

    /**
     * The view argument is not used; the four handlers differ only in the constant they pass.
     */
    private fun onFirstOptionClick(view: View) {
        showPickerDialog(InputType.FIRST)
    }

    private fun onSecondOptionClick(view: View) {
        showPickerDialog(InputType.SECOND)
    }

    private fun onThirdOptionClick(view: View) {
        showPickerDialog(InputType.THIRD)
    }

    private fun onFourthOptionClick(view: View) {
        showPickerDialog(InputType.FOURTH)
    }
    /**
     * Listeners are not cleared on detach; a later onAttached replaces them with fresh ones.
     */
    override fun onShown() {}
    override fun onHidden() {}
    override fun onDetached() {}
}
