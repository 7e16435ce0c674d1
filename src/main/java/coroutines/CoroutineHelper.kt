package coroutines

import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * Unpacks a downloaded template zip next to itself.
 */
object CoroutineHelper {
    /**
     * Extracts [zipPath] into the folder of the same name less ".zip", deletes the zip and returns
     * the folder that holds the extracted files (a nested folder when the zip wraps them in one).
     */
    @JvmStatic
    fun resolvePath(zipPath: String): String {
        val zipFile = File(zipPath)
        val folder = File(zipPath.replace(".zip", ""))
        folder.mkdirs()
        val root = folder.canonicalPath + File.separator
        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val out = File(folder, entry.name)
                // An entry may not leave the target folder.
                if (!out.canonicalPath.startsWith(root)) throw IOException("Bad zip entry: ${entry.name}")
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
        zipFile.delete()
        return folderWithFiles(folder) ?: folder.path
    }

    private fun folderWithFiles(folder: File): String? {
        var found: String? = null
        for (file in folder.listFiles().orEmpty()) {
            if (file.isDirectory) {
                folderWithFiles(file)?.let { found = it }
            } else {
                return folder.path
            }
        }
        return found
    }
}
