/*
 * Reports the first runtime permission, in array order, that the app has not been granted.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionChecker {

    /**
     * 获取第一个未授权的权限
     * @param context 上下文
     * @param permissions 需要检测的权限数组
     * @return 第一个未授权的权限，全部已授权时返回空字符串
     */
    fun firstDeniedPermission(context: Context, permissions: Array<String>): String {
        // The filter checks every entry before firstOrNull picks one, and an empty array gives the
        // empty string.
        return permissions
            .toList()
            .filter { permission ->
                ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
            }
            .firstOrNull() ?: ""
    }

}
