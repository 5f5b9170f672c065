package com.common.registry

import java.util.concurrent.CopyOnWriteArrayList

/** Holds the providers that parts of the app register at start, found again by their type. */
class ProviderRegistry private constructor() {

    private val providers = CopyOnWriteArrayList<Any>()

    fun register(provider: Any) {
        if (!providers.contains(provider)) providers.add(provider)
    }

    fun <T> find(type: Class<T>): T? = providers.firstOrNull { type.isInstance(it) }?.let { type.cast(it) }

    companion object {
        @JvmStatic
        val instance: ProviderRegistry by lazy { ProviderRegistry() }
    }
}
