/*
 * Implements PermissionChecker so that the write always reports failure and the read always
 * reports not granted.
 */
package app.device.check

import android.content.Context

class DisabledOptOut : PermissionChecker {
    override fun checkPermission(context: Context, optOut: Boolean): Boolean = false
    override fun isGranted(context: Context): Boolean = false
}
