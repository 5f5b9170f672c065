/*
 * Groups file-system helpers in one stateless object: building app storage paths, formatting byte
 * counts, hashing a file, and deleting, measuring, checking and copying files. The app path
 * builders start from the external storage root and return an empty string when storage is
 * unavailable, and getAppFilePath and getSubdirPath pass that empty string on unchanged. Overloads
 * that take a path string go through toFile, which maps null or empty input to null, so every
 * File-based method also accepts null. Deletion funnels into deleteFiltered and the private
 * deleteRecursively, which remove children depth-first before their parent, and size walks
 * directories recursively the same way. Path segments, size units, format patterns and log text
 * come from decoding calls rather than literals.
 */
package app.databinding.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.codec.strings.runtime.impl.StringCipher
import app.codec.text.builder.TextBuilders
import app.http.log.LogManager
import com.natives.codec.strings.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 文件工具
 */
object FileUtils {
    @JvmField
    val logTag = StringCipher.decode(byteArrayOf(), 249)
    /**
     * 返回应用根路径
     * @return 应用跟路径
     */
    fun getAppDirPath(): String {
        // An empty storage path means storage is unavailable, and the empty string is returned as
        // is so that callers such as getAppFilePath can test isNotEmpty.
        return getExternalStoragePath().let {
            if(it.isNotEmpty()) {
                val builder = TextBuilders.newBuilder(it)
                    .append(File.separatorChar)
                    .append(NativeStringDecoder.decodeString(byteArrayOf(), 73))
                    .append(File.separatorChar)
                // The last part is added by TextBuilders.appendDecodedSimple with another key, and
                // its result is the returned path.
                TextBuilders.appendDecodedSimple(byteArrayOf(), 228, builder)
            }
            else {
                ""
            }
        }
    }

    /**
     * 获取存储卡的路径
     * @return 路径
     */
    fun getExternalStoragePath(): String {
        // The absolute path is returned only when the storage state equals a decoded string; any
        // other state yields "", which every app-path builder here treats as no storage.
        return if (Environment.getExternalStorageState() == StringCipher.decode(byteArrayOf(), 201)) {
            Environment.getExternalStorageDirectory().absolutePath
        }
        else {
            ""
        }
    }

    /**
     * 获取固定根目录下的指定目录路径
     * @return 目录路径
     */
    fun getDirPathUnderRoot(external: String): String {
        // Unlike getAppDirPath, this does not consult the storage state, so it never returns an
        // empty string; external is inserted between separators as given, without any check.
        val builder = StringBuilder()
            .append(NativeStringDecoder.decodeString(byteArrayOf(), 178))
            .append(File.separatorChar)
            .append(StringCipher.decode(byteArrayOf(), 232))
            .append(File.separatorChar)
                .append(external)
            .append(File.separatorChar)
        return TextBuilders.appendDecodedSimple(byteArrayOf(), 170, builder)
    }

    /**
     * 获取应用下的文件路径
     * @param fileName 文件名
     * @return 文件路径
     */
    fun getAppFilePath(fileName: String): String {
        // The file name is joined to the app directory with one separator; when storage is
        // unavailable the result is "" rather than a relative path.
        return getAppDirPath().let {
            if(it.isNotEmpty()) {
                TextBuilders.newBuilder(it)
                    .append(File.separatorChar)
                    .append(fileName)
                    .toString()
            }
            else {
                ""
            }
        }
    }

    /**
     * 获取应用目录下的子目录路径
     * @param dirName 子目录名
     * @return 子目录路径
     */
    fun getSubdirPath(dirName: String): String {
        val appDirPath = getAppDirPath()
        return if(appDirPath.isNotEmpty()) {
            val builder = TextBuilders.newBuilder(appDirPath)
                    .append(File.separatorChar)
                    .append(dirName)
                    .append(File.separatorChar)
            // dirName has already been wrapped in separators; TextBuilders.appendDecodedOnly then
            // adds a final decoded part and its result is returned.
            TextBuilders.appendDecodedOnly(byteArrayOf(), 255, builder)
        } else {
            ""
        }
    }

    /**
     * 大小单位
     * @param size 文件大小
     * @return 大小单位
     */
    fun sizeUnit(size: Long): String {
        // The bounds match the tiers of formatSize: below 1000, below 1000 KiB (1,024,000), below
        // 1000 MiB (1,048,576,000) and below 1000 GiB, so 2048 picks the second unit. 1024 * 1024
        // * 1000 still fits in Int; the last bound becomes Long by multiplying with 1000L.
        return if (size < 1000) {
            StringCipher.decode(byteArrayOf(), 35)
        }
        else if (size < 1024 * 1000) {
            StringCipher.decode(byteArrayOf(), 2)
        }
        else if (size < 1024 * 1024 * 1000) {
            NativeStringDecoder.decodeString(byteArrayOf(), 244)
        }
        else if(size < 1024 * 1024 * 1024 * 1000L) {
            StringCipher.decode(byteArrayOf(), 175)
        }
        else {
            StringCipher.decode(byteArrayOf(), 246)
        }
    }

    /**
     * 格式化文件大小
     * @param size 文件大小
     * @return 格式化大小
     */
    fun formatSize(size: Long): String {
        // Each unit is split into three bands: below 10 and below 100 pass a Float quotient, below
        // 1000 passes a truncated Int, so the number never reaches four digits. For example, 1500
        // gives 1500/1024 ≈ 1.46 to the second pattern, 500,000 gives 488 as an Int to the fourth,
        // and 5,000,000 gives ≈ 4.77 to the fifth.
        val bytes : Long = 1024
        return when {
            // Sizes of 1000 to 1023 bytes already move to the next tier, so 1000 is shown as about
            // 0.98.
            size < 1000L -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 183), size)
            size < 10 * bytes -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 127), size.toFloat()/bytes.toFloat())
            size < 100 * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 226), size.toFloat()/bytes.toFloat())
            size < 1000 * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 126), (size.toFloat()/bytes.toFloat()).toInt())
            size < 10 * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 40), size.toFloat()/bytes.toFloat()/bytes)
            size < 100 * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 102), size.toFloat()/bytes.toFloat()/bytes)
            size < 1000 * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 196), (size.toFloat()/bytes.toFloat()/bytes).toInt())
            size < 10 * bytes * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 137), size.toFloat()/bytes.toFloat()/bytes/bytes)
            size < 100 * bytes * bytes * bytes -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 106), size.toFloat()/bytes.toFloat()/bytes/bytes)
            size < 1000 * bytes * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 192), (size.toFloat()/bytes.toFloat()/bytes/bytes).toInt())
            else -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 129), size.toFloat()/bytes.toFloat()/bytes/bytes/bytes)
        }
    }

    /**
     * 格式化文件大小
     * @param size 文件大小
     * @return 格式化大小
     */
    fun formatSizeCompact(size: Long): String {
        // Same tiers, bounds and arithmetic as formatSize; only the decoded format patterns
        // differ.
        val bytes : Long = 1024
        return when {
            size < 1000L -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 21), size)
            size < 10 * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 209), size.toFloat()/bytes.toFloat())
            size < 100 * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 27), size.toFloat()/bytes.toFloat())
            size < 1000 * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 208), (size.toFloat()/bytes.toFloat()).toInt())
            size < 10 * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 201), size.toFloat()/bytes.toFloat()/bytes)
            size < 100 * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 153), size.toFloat()/bytes.toFloat()/bytes)
            size < 1000 * bytes * bytes -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 232), (size.toFloat()/bytes.toFloat()/bytes).toInt())
            size < 10 * bytes * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 121), size.toFloat()/bytes.toFloat()/bytes/bytes)
            size < 100 * bytes * bytes * bytes -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 111), size.toFloat()/bytes.toFloat()/bytes/bytes)
            size < 1000 * bytes * bytes * bytes -> String.format(Locale.getDefault(), StringCipher.decode(byteArrayOf(), 99), (size.toFloat()/bytes.toFloat()/bytes/bytes).toInt())
            else -> String.format(Locale.getDefault(), NativeStringDecoder.decodeString(byteArrayOf(), 198), size.toFloat()/bytes.toFloat()/bytes/bytes/bytes)
        }
    }

    /**
     * 计算文件摘要
     * @param filePath 文件路径
     * @return 十六进制摘要
     */
    fun computeFileDigest(filePath : String?) : String {
        // The builder is filled only after the whole file has been digested, so any caught failure
        // returns "".
        val builder = StringBuilder()
        try {
            val fileInputStream = FileInputStream(File(filePath))
            // The algorithm name is decoded from a key; an unknown name raises
            // NoSuchAlgorithmException, which is caught below.
            val messageDigest = MessageDigest.getInstance(StringCipher.decode(byteArrayOf(55, 89, 109, 43, 10), 44))
            // The file is read in 10 KiB chunks, so large files are hashed without being loaded
            // whole.
            val buffer = ByteArray(1024 * 10)
            var len = fileInputStream.read(buffer)
            while(len != -1) {
                messageDigest.update(buffer, 0, len)
                len = fileInputStream.read(buffer)
            }
            val byte = messageDigest.digest()
            for(b in byte) {
                // Masking with 0xff turns a negative byte into 0..255, so -1 becomes "ff";
                // single-digit values are zero-padded, so each byte yields exactly two hex
                // characters.
                var hex = Integer.toHexString(b.toInt() and 0xff)
                if(hex.length == 1) {
                    hex = "0$hex"
                }
                builder.append(hex)
            }
        } catch (e : FileNotFoundException) {
            e.printStackTrace()
        } catch (e : NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e : IOException) {
            e.printStackTrace()
        }
        return builder.toString()
    }

    /**
     * 删除文件
     * @param filePath 文件路径
     * @return 是否成功
     */
    fun delete(filePath: String?) : Boolean {
        // A null or empty path becomes null in toFile, which makes the result false.
        return delete(toFile(filePath))
    }

    /**
     * 删除文件
     * @param file 文件
     * @return 是否成功
     */
    fun delete(file : File?) : Boolean {
        // Directories are removed together with their contents; anything else goes to
        // deleteFileIfExists, which also reports true when nothing exists at the path.
        return if (file != null) {
            if(file.isDirectory) {
                deleteRecursively(file)
            }
            else {
                deleteFileIfExists(file)
            }
        }
        else {
            false
        }
    }

    /**
     * 删除文件夹下的所有内容
     * @param filePath 文件夹路径
     * @return 是否成功
     */
    fun deleteAllPath(filePath : String?) : Boolean {
        return deleteAll(toFile(filePath))
    }

    /**
     * 删除文件夹下的所有内容
     * @param file 文件
     * @return 是否成功
     */
    fun deleteAll(file : File?) : Boolean {
        // Accepts every direct child, so the directory is emptied but kept.
        return deleteFiltered(file, AcceptAllFilter())
    }

    /**
     * 删除文件夹下的所有非文件夹的文件
     * @param filePath 文件路径
     * @return 是否删除成功
     */
    fun deleteFilesPath(filePath: String?) : Boolean {
        return deleteFiles(toFile(filePath))
    }

    /**
     * 删除文件夹下的所有非文件夹的文件
     * @param file 文件
     * @return 是否删除成功
     */
    fun deleteFiles(file: File?) : Boolean {
        // Only direct children that are regular files are removed; subdirectories and their
        // contents stay.
        return deleteFiltered(file, FileOnlyFilter())
    }

    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    /**
     * 删除文件夹下符合过滤器的文件
     * @param filePath 文件夹路径
     * @param filter 过滤器
     * @return 是否成功
     */
    fun deleteFilteredPath(filePath: String?, filter : FileFilter?) : Boolean {
        return deleteFiltered(toFile(filePath), filter)
    }

    /**
     * Accepts every entry, null included.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname : File?): Boolean {
            return true
        }
    }

    /**
     * 删除文件夹下符合过滤器的文件
     * @param file 文件
     * @param filter 过滤器
     * @return 是否成功
     */
    fun deleteFiltered(file : File?, filter : FileFilter?) : Boolean {
        // A null file or filter gives false, a missing path counts as already clean and gives
        // true, and an existing non-directory gives false.
        return file != null && filter != null && if(!file.exists()) {
            true
        }
        else if(!file.isDirectory) {
            false
        }
        else {
            var success = true
            val files = file.listFiles()
            if(files != null) {
                for(sub in files) {
                    // The filter is checked only on direct children: an accepted subdirectory is
                    // deleted whole by deleteRecursively, without the filter being asked about its
                    // contents.
                    if(filter.accept(sub)) {
                        success = if(sub.isFile) {
                            sub.delete()
                        }
                        else if(sub.isDirectory) {
                            deleteRecursively(sub)
                        }
                        else {
                            // Entries that are neither file nor directory are left alone and count
                            // as success.
                            true
                        }
                        // The first failure stops the loop, leaves later entries in place and
                        // makes the result false.
                        if(!success) {
                            break
                        }
                    }
                }
            }
            success
        }
    }

    /**
     * 删除文件夹及其内容
     * @param file 文件
     * @return 是否成功
     */
    private fun deleteRecursively(file : File?) : Boolean {
        if(file == null) {
            return false
        }

        // An absent path is treated as already deleted.
        if(!file.exists()) {
            return true
        }
        // Plain files give false here; delete routes them to deleteFileIfExists instead.
        if(!file.isDirectory) {
            return false
        }
        var success = true
        val files = file.listFiles()
        // When listFiles returns null no child is removed, and only the final delete of the
        // directory is tried.
        if(files != null) {
            for (sub in files) {
                success = if(sub.isFile) {
                    sub.delete()
                }
                else if(sub.isDirectory) {
                    deleteRecursively(sub)
                }
                else {
                    true
                }
                if(!success) {
                    break
                }
            }
        }
        // Children go first because File.delete fails on a non-empty directory; after a failed
        // child, the && skips deleting the directory itself.
        return success && file.delete()
    }


    /**
     * 删除文件
     * @param file 文件
     * @return 是否成功
     */
    private fun deleteFileIfExists(file: File?): Boolean {
        if(file != null) {
            // A missing path counts as success; an existing directory gives false because isFile
            // fails.
            if(!file.exists() ||(file.isFile && file.delete())) {
                return true
            }
        }
        return false
    }

    /**
     * 文件是否存在
     * @param context 上下文
     * @param filePath 文件路径
     * @return 是否存在
     */
    fun exists(context: Context, filePath: String): Boolean {
        // An empty path gives false without asking the content resolver.
        val file = toFile(filePath) ?: return false
        // When no such file exists, the same string is tried as a content URI.
        return if(file.exists()) true else canOpenContentUri(context, filePath)
    }

    /**
     * URI是否存在
     * @param context 上下文
     * @param uri uri路径
     * @return 是否存在
     */
    private fun canOpenContentUri(context: Context, uri: String): Boolean {
        // Below API 29 no URI check is made and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val fileDescriptor = try {
                val uri1 = Uri.parse(uri)
                val contentResolver = context.contentResolver
                contentResolver.openAssetFileDescriptor(uri1, NativeStringDecoder.decodeString( byteArrayOf(), 57))
            }
            catch (e: FileNotFoundException) {
                return false
            }
            return if(null != fileDescriptor) {
                try {
                    // The descriptor is opened only as a probe and closed at once; a failed close
                    // is ignored and still counts as existing.
                    fileDescriptor.close()
                } catch (_: IOException) {
                }
                true
            }
            else {
                false
            }
        }
        return false
    }

    /**
     * 文件大小
     * @param filePath 文件路径
     * @return 文件大小
     */
    fun pathSize(filePath : String?) : Long {
        return size(toFile(filePath))
    }

    /**
     * 文件大小
     * @param file 文件
     * @return 文件大小
     */
    fun size(file : File?) : Long {
        // Null gives 0, so an empty path passed through pathSize also reads 0.
        if(file == null) {
            return 0
        }

        return if(file.isDirectory) {
            directorySize(file)
        }
        else {
            fileSize(file)
        }
    }

    /**
     * 目录大小
     * @param file 文件
     * @return 大小
     */
    private fun directorySize(file : File) : Long {
        // A directory holding a 100-byte file and a subdirectory with a 50-byte file yields 150;
        // directory entries themselves add nothing.
        if(!isExistingDirectory(file)) {
            return 0L
        }
        var size = 0L
        val files = file.listFiles()
        if(files != null) {
            for (sub in files) {
                size += if(sub.isDirectory) {
                    directorySize(sub)
                }
                else {
                    sub.length()
                }
            }
        }
        return size
    }

    /**
     * 文件大小
     * @param file 文件
     * @return 文件大小
     */
    private fun fileSize(file: File?) : Long {
        // Missing paths and non-files give 0 instead of asking length().
        return if(file != null && isExistingFile(file)) {
            file.length()
        }
        else {
            0L
        }
    }

    /**
     * 判断文件是否存在
     * @param filePath 文件路径
     * @return 是否存在
     */
    fun isExistingFilePath(filePath: String?): Boolean {
        return isExistingFile(toFile(filePath))
    }

    /**
     * 判断文件是否存在
     * @param file 文件
     * @return 是否存在
     */
    fun isExistingFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * 判断目录是否存在
     * @param dirPath 目录路径
     * @return 是否存在
     */
    fun isExistingDirectoryPath(dirPath : String?) : Boolean {
        return isExistingDirectory(toFile(dirPath))
    }

    /**
     * 判断目录是否存在
     * @param dirPath 目录路径
     * @return 是否存在
     */
    fun isExistingDirectory(dirPath : File?) : Boolean {
        return dirPath != null && dirPath.exists() && dirPath.isDirectory
    }

    /**
     * 文件路径转文件
     * @param filePath 文件路径
     * @return 文件
     */
    fun toFile(filePath: String?) : File? {
        // An empty string maps to null just like null, so every path overload treats "" as no
        // file.
        return if(filePath != null && filePath.isNotEmpty()) {
            File(filePath)
        }
        else {
            null
        }
    }

    /**
     * 文件是否存在
     * @param context 上下文
     * @param file 文件
     * @return 是否存在
     */
    fun existsFile(context: Context, file: File): Boolean {
        // Falls back to exists, which also tries the absolute path as a content URI.
        return file.exists() || exists(context, file.absolutePath)
    }

    /**
     * 复制一个文件
     * @param sourceFullPath 源文件
     * @param targetFullPath 目标文件
     */
    fun copyFile(sourceFullPath: String, targetFullPath: String): Boolean {
        try {
            val file = File(sourceFullPath)
            // Each failed precondition returns false before the target is opened, so the target is
            // neither created nor truncated.
            if (!file.exists()) {
                return false
            }
            if (!file.isFile) {
                return false
            }
            if (!file.canRead()) {
                return false
            }
            val srcStream = FileInputStream(sourceFullPath)
            // FileOutputStream creates or truncates the target; a target that cannot be opened
            // throws, which the catch below turns into false.
            val targetStream = FileOutputStream(targetFullPath)
            // Copies in 1 KiB chunks, writing exactly the count each read returns.
            val buffer = ByteArray(1024)
            var length = srcStream.read(buffer)
            while (-1 != length) {
                targetStream.write(buffer, 0, length)
                length = srcStream.read(buffer)
            }
            srcStream.close()
            targetStream.flush()
            targetStream.close()
            return true
        } catch (e: Exception) {
            // Any exception, including read or write errors mid-copy, is logged with its message
            // and reported as false; a partly written target is left in place.
            LogManager.logNotice(NativeStringDecoder.decodeString(byteArrayOf(), 252), NativeStringDecoder.decodeString(byteArrayOf(), 47) + e.message)
            return false
        }
    }

}
