package com.talrito.ui

import android.os.Bundle
import android.view.View
import app.binding.state.AppBootstrap
import app.shortcut.binding.ButtonLayoutBinding
import app.ui.binding2.BaseBindingActivity
import app.ui.binding2.BaseViewModel

class AboutActivity : BaseBindingActivity<ButtonLayoutBinding, BaseViewModel>() {

    override fun isLightStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleText.text = AppBootstrap.appName
        binding.subtitleText.text = AppBootstrap.appVersion
        binding.actionButton.setOnClickListener { finishActivity(it) }
    }

    private fun finishActivity(view: View) {
        finish()
    }
}
