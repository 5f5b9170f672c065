// Stand-in for the Pangle SDK's own missing internals: the list of the device facts the SDK may read,
// which RemoteConfigManager's start hands to DeviceInfo2's steps. The stand-in reads no guarded
// facts, so the list carries nothing.
package com.bytedance.sdk.openadsdk.core.permission;

public class PermissionList {
}
