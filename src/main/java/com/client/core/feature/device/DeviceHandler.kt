package com.client.core.feature.device

/**
 * The device feature's provider, registered in the ProviderRegistry when the device-id
 * provider starts (the stand-in provider has no device ids of its own to hand out).
 */
class DeviceHandler
