/*
 * Declares the contract for a router-registered download service: start a download by url, or
 * fetch its state as a single-value RxJava stream. DownloadState pairs a numeric status with the
 * url, and its string form is a prefix, the status, a separator, the url and a closing
 * parenthesis.
 */
package app.navigation.router

import app.util.helpers.CommonUtils
import com.alibaba.android.arouter.facade.template.IProvider
import com.natives.codec.strings.NativeStringDecoder
import io.reactivex.rxjava3.core.Single

interface DownloadProvider : IProvider {
    fun startDownload(url: String)
    fun fetchTask(url: String): Single<DownloadState>

    data class DownloadState(val status: Int, val url: String) {
        fun isSuccessful(): Boolean {
            // Only status 8 counts as success; every other value returns false.
            return status == 8
        }

        override fun toString(): String {
            return CommonUtils.appendStringChar(
                StringBuilder(app.codec.strings.decodeString(byteArrayOf(), 138)).append(
                    status
                ).append(
                    NativeStringDecoder.decodeString(
                        byteArrayOf(),
                        46
                    )
                ), url, ')'
            ).toString()
        }
    }
}
