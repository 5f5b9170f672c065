package com.common.registry.startup.status.holder

import androidx.lifecycle.MutableLiveData
import app.imageloader.resource.ValueState

/** The start-up state of the device-info provider (busy, ready, failed) for observers. */
class InitStateHolder private constructor() {

    private val state = MutableLiveData<ValueState<Any>>()

    fun stateData(): MutableLiveData<ValueState<Any>> = state

    companion object {
        private val shared by lazy { InitStateHolder() }

        @JvmStatic
        fun getInstance(): InitStateHolder = shared
    }
}
