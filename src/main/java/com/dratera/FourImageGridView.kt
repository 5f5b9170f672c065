/*
 * Shows a grid of four image tiles whose click listeners are attached in onAttached. The first and
 * second tiles open argument-carrying dialogs with black as one color and a parsed color as the
 * other. The first also puts InputType into the dialog's extras. The third and fourth tiles share
 * one flow: show a dialog at once if the listed permissions are granted, else confirm, request a
 * permission, and show a dialog only when everything is granted.
 */
package com.dratera

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import app.codec.strings.runtime.impl.core.StringDecoder
import app.permission.request.ListUtils
import app.permission.request.PermissionDialog
import app.permission.request.isAllGranted
import app.databinding.mapper.ConfirmDialog
import app.ui.databinding.FourImageGridBinding
import app.binding.main2.InputType
import app.ui.lifecycleview.LifecycleConstraintView
import app.fragment.launcher.showDialog
import app.fragment.launcher.showDialogWithArgs
import com.natives.codec.strings.NativeStringDecoder

class FourImageGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LifecycleConstraintView(context, attrs) {

    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view.
     */
    private val binding = FourImageGridBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onAttached() {
        binding.thirdImage.setOnClickListener { requestPermissionOrPick() }
        binding.secondImage.setOnClickListener {
            // Uses fragmentActivity as host, while the first tile passes the plain context.
            showDialogWithArgs(
                fragmentActivity, StringDecoder.decode(byteArrayOf(), 237), StringDecoder.decode(byteArrayOf(), 16), Color.BLACK, Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 251))
            )
        }
        binding.firstImage.setOnClickListener {
            showDialogWithArgs(
                context, NativeStringDecoder.decodeString(byteArrayOf(), 0), NativeStringDecoder.decodeString(byteArrayOf(), 191), Color.BLACK, Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 223))
            ) { args ->
                args.extras.putSerializable(NativeStringDecoder.decodeString(byteArrayOf(), 144), InputType)
            }
        }
        binding.fourthImage.setOnClickListener { requestPermissionOrPick() }
    }

    /**
     * Show, hide and detach do no work. Listeners set in onAttached stay on the views.
     */
    override fun onShown() {
    }

    override fun onHidden() {
    }

    override fun onDetached() {
    }

    private fun requestPermissionOrPick() {
        if (fragmentActivity.isAllGranted(ListUtils.asList(arrayOf<String>()))) {
            showDialog(fragmentActivity, NativeStringDecoder.decodeString(byteArrayOf(), 115))
        } else {
            // If the user declines the confirmation, nothing is requested or shown.
            ConfirmDialog().apply {
                resultCallback = { isConfirm ->
                    if (isConfirm) {
                        val dialog = PermissionDialog(this@FourImageGridView.context)
                        val permission = NativeStringDecoder.decodeString(byteArrayOf(), 58)
                        // Checks for the permission first so a second add does not duplicate it in
                        // the dialog's list.
                        if (!ListUtils.contains(dialog.permissions, permission)) {
                            dialog.permissions.add(permission)
                        }
                        // The result is ignored unless all requested permissions were granted. A
                        // denial shows nothing.
                        dialog.request { _, isAllGranted ->
                            if (isAllGranted) {
                                showDialog(this@FourImageGridView.context, StringDecoder.decode(byteArrayOf(), 26))
                            }
                        }
                    }
                }
                show(fragmentActivity.supportFragmentManager, "")
            }
        }
    }
}
