/*
 * Wraps java.io.File and Android storage calls in null-tolerant helpers that take a path string or
 * a File and answer with a Boolean or a Long instead of throwing. The path overloads turn null or
 * empty strings into a null File through toFile, and the File overloads then treat null as false
 * or 0. Deletion goes through deleteMatching, which applies a FileFilter only to a directory's
 * direct children and removes each accepted subdirectory whole through the recursive
 * deleteDirectory. Size works the same way, with directories summed recursively. Existence checks
 * fall back to opening the path as a content URI.
 */
package app.crypto.aes

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.codec.strings.decodeString
import com.natives.codec.strings.NativeStringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException

/**
 * Small app-side file utility layer.
 */
object FileUtils {
    fun getExternalStoragePath(): String {
        // Compares the storage state with a decoded constant and returns an empty string, not
        // null, when they differ, so callers must check for "".
        return if (Environment.getExternalStorageState() == decodeString(ByteArray(0), 95)) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            ""
        }
    }

    fun sizeOf(path: String?): Long {
        return getSize(toFile(path))
    }

    /** Deletes every entry inside the directory at [path]; the directory itself is kept. */
    fun existsPath(path: String?): Boolean {
        // Goes through deleteAll, so nested subdirectories are removed with their contents, and a
        // path naming a plain file returns false.
        return deleteAll(toFile(path))
    }

    fun deletePathMatching(path: String?, filter: FileFilter?): Boolean {
        return deleteMatching(toFile(path), filter)
    }

    fun deleteFiles(path: String?): Boolean {
        return deleteFiles(toFile(path))
    }

    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFile(path))
    }

    fun isRegularFilePath(path: String?): Boolean {
        return isRegularFile(toFile(path))
    }

    fun getCacheDir(context: Context): File {
        // Uses the internal cache when externalCacheDir is null.
        return context.externalCacheDir ?: context.cacheDir
    }

    fun getDefaultCacheDir(context: Context): File {
        // Only builds the File for a subdirectory of the chosen cache; nothing is created on disk
        // here.
        return File(getCacheDir(context), NativeStringDecoder.decodeString(ByteArray(0), 64))
    }

    fun existsFile(context: Context, file: File): Boolean {
        // Falls back to the content-URI check only when the plain file check fails.
        return file.exists() || existsAny(context, file.absolutePath)
    }

    fun existsAny(context: Context, path: String): Boolean {
        // A null or empty path yields false before any URI lookup.
        val file = toFile(path) ?: return false
        return file.exists() || uriExists(context, path)
    }

    fun deleteAll(file: File?): Boolean {
        return deleteMatching(file, AcceptAllFilter())
    }

    fun deleteFiles(directory: File?): Boolean {
        // Removes only the direct regular files and leaves every subdirectory in place.
        return deleteMatching(directory, FileOnlyFilter())
    }

    /**
     * Returns false for a null argument or a non-directory, true for a missing or empty directory,
     * and stops at the first failed deletion, keeping what was already removed. The filter is
     * tested only on direct children; an accepted directory is deleted with all its contents
     * regardless of the filter.
     */
    fun deleteMatching(directory: File?, filter: FileFilter?): Boolean {
        if (directory == null || filter == null) {
            return false
        }
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }

        val children = directory.listFiles()
        if (children == null || children.isEmpty()) {
            return true
        }

        for (child in children) {
            if (!filter.accept(child)) {
                continue
            }
            if (child.isFile) {
                if (!child.delete()) {
                    return false
                }
            } else if (child.isDirectory && !deleteDirectory(child)) {
                return false
            }
        }
        return true
    }

    fun isExistingDirectory(directory: File?): Boolean {
        return directory != null && directory.exists() && directory.isDirectory
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun toFile(path: String?): File? {
        // Null and empty paths both map to null, which the callers then read as false or 0.
        if (path == null || path.isEmpty()) {
            return null
        }
        return File(path)
    }

    fun delete(path: String?): Boolean {
        return delete(toFile(path))
    }

    fun delete(file: File?): Boolean {
        if (file == null) {
            return false
        }
        // A missing path is not a directory, so it reaches deleteFile, which reports it as
        // deleted.
        return if (file.isDirectory) {
            deleteDirectory(file)
        } else {
            deleteFile(file)
        }
    }

    fun getSize(file: File?): Long {
        if (file == null) {
            return 0L
        }
        // For example, a directory holding a 10-byte file and a subdirectory with a 5-byte file
        // gives 15, while a missing path gives 0 through fileLength.
        return if (file.isDirectory) {
            directorySize(file)
        } else {
            fileLength(file)
        }
    }

    private fun fileLength(file: File?): Long {
        return if (file != null && isRegularFile(file)) file.length() else 0L
    }

    private fun deleteFile(file: File?): Boolean {
        // True when the file is already gone; false when the path exists but is not a regular
        // file, or when deletion fails.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    private fun deleteDirectory(directory: File?): Boolean {
        if (directory == null) {
            return false
        }
        if (!directory.exists()) {
            return true
        }
        if (!directory.isDirectory) {
            return false
        }

        val children = directory.listFiles()
        // Children are removed before the directory itself, because a directory must be empty to
        // be deleted; a null listing skips straight to that final delete.
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteDirectory(child)) {
                    return false
                }
            }
        }
        return directory.delete()
    }

    private fun directorySize(directory: File): Long {
        if (!isExistingDirectory(directory)) {
            return 0L
        }

        var size = 0L
        val children = directory.listFiles()
        if (children != null && children.isNotEmpty()) {
            for (child in children) {
                // Child files use length() directly, without fileLength's regular-file check.
                size += if (child.isDirectory) directorySize(child) else child.length()
            }
        }
        return size
    }

    /** Reports whether [path] can be opened as a content URI (Android 10 and later only). */
    private fun uriExists(context: Context, path: String): Boolean {
        if (Build.VERSION.SDK_INT < 29) {
            return false
        }

        // Only FileNotFoundException is caught; any other exception from parsing or resolving
        // propagates to the caller.
        return try {
            val uri = Uri.parse(path)
            val resolver: ContentResolver = context.getContentResolver()
            val descriptor = resolver.openAssetFileDescriptor(uri, decodeString(ByteArray(0), 169))
            if (descriptor == null) {
                false
            } else {
                try {
                    // The descriptor is opened only to prove the URI resolves, so it is closed at
                    // once and a failed close still counts as found.
                    descriptor.close()
                } catch (ignored: IOException) {
                }
                true
            }
        } catch (ignored: FileNotFoundException) {
            false
        }
    }

    private class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.isFile
        }
    }

    private class AcceptAllFilter : FileFilter {
        override fun accept(path: File?): Boolean {
            return true
        }
    }
}
