/*
 * Builds ARouter postcards from RouteProvider's shared instance and starts navigation, attaching
 * one string extra whose key is decoded on each call. navigateWithStringAndCallback is the core
 * for the callback variants: it builds the postcard for a path, adds the extra, lets the caller's
 * callback adjust the postcard, then navigates. The callback variants supply a decoded route as
 * the path and forward their own path argument as the extra's value. The fixed-route variants do
 * the same through navigateWithString, which has no callback step.
 */
@file:JvmName("NavigationHelper")

package app.navigation

import android.content.Context
import app.codec.strings.text.cipher.decodeString
import app.router.RouteProvider
import com.alibaba.android.arouter.facade.Postcard
import com.natives.codec.strings.NativeStringDecoder

/**
 * 带字符串参数和回调的导航
 */
fun navigateWithCallback(context: Context, path: String, callback: (Postcard) -> Unit) {
    // The decoded value becomes the route, and the caller's path becomes the string extra's value.
    navigateWithStringAndCallback(context, NativeStringDecoder.decodeString(byteArrayOf(), 152), path, callback)
}

/**
 * 带字符串参数和回调的导航
 */
fun navigateWithCallbackAlt(context: Context, path: String, callback: (Postcard) -> Unit) {
    navigateWithStringAndCallback(context, NativeStringDecoder.decodeString(byteArrayOf(), 165), path, callback)
}

/**
 * 带字符串参数的导航
 */
fun navigateWithString(context: Context, path: String, routePath: String) {
    RouteProvider.getInstance()
        .build(path)
        .withString(decodeString(byteArrayOf(), 42), routePath)
        .navigation(context)
}

/**
 * 带回调的简单导航
 */
fun navigateWithCallbackOnly(context: Context, targetPath: String, callback: (Postcard) -> Unit) {
    navigateWithStringAndCallback(context, NativeStringDecoder.decodeString(byteArrayOf(), 28), targetPath, callback)
}

/**
 * 带字符串参数和回调的导航
 */
fun navigateWithStringAndCallback(
    context: Context,
    path: String,
    param: String,
    callback: (Postcard) -> Unit
) {
    // The postcard is kept in a local so the callback and the navigation call act on the same
    // object.
    val postcard = RouteProvider.getInstance()
        .build(path)
        .withString(decodeString(byteArrayOf(), 111), param)

    // 应用回调函数
    callback(postcard)

    // 执行导航
    postcard.navigation(context)
}

/**
 * 带字符串参数跳转到固定路由
 */
fun navigateWithKeyPath(context: Context, path: String) {
    // The decoded value is the fixed target route, and the caller's path is passed as the extra's
    // value.
    navigateWithString(context, NativeStringDecoder.decodeString(byteArrayOf(), 210), path)
}

/**
 * 带字符串参数跳转到固定路由
 */
fun navigateWithPath(context: Context, path: String) {
    navigateWithString(context, NativeStringDecoder.decodeString(byteArrayOf(), 82), path)
}

/**
 * 带字符串参数跳转到固定路由
 */
fun navigateWithBasicPath(context: Context, path: String) {
    navigateWithString(context, decodeString(byteArrayOf(), 101), path)
}
