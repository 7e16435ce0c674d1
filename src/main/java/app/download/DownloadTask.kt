/*
 * Downloads the file at srcURL into the app's private files folder and reports the outcome to a
 * DownloadCallback. doInBackground yields a success flag, and onPostExecute hands a Boolean result
 * to handleResult, which calls onSuccess with outputPath or onError with errorMessage. On failure,
 * handleResult also cancels the scope and deletes the download file. If a non-empty unpacked
 * folder for the file already exists, or the device is offline and one exists under
 * QuotesApplication.resourcesPath, nothing is downloaded and findFiles chooses the folder to
 * report. The path fields are written in doInBackground and read later in handleResult.
 */
package app.download

import android.content.Context
import android.util.Log
import strings.StringUtils
import billing.NetworkUtils
import coroutines.CoroutineHelper
import kotlinx.coroutines.cancel
import com.alvinex.creator.maker.dalvolia.app.base.QuotesApplication
import com.alvinex.creator.maker.dalvolia.app.modules.download.AsyncTaskCoroutine
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadTask(
    var context: Context,
    private var srcURL: String,
    private var listener: app.download.DownloadCallback
) : AsyncTaskCoroutine<String, Boolean>() {

    private val tag = DownloadTask::class.java.simpleName
    private var fileName: String = ""
    private var outputDir: String = ""
    /**
     * The path handed to onSuccess. It may be overwritten by findFiles or by
     * CoroutineHelper.resolvePath.
     */
    private var outputPath: String = ""
    private var errorMessage: String = ""

    init {
        fileName = srcURL.substring(srcURL.lastIndexOf('/') + 1)
    }

    override fun doInBackground(vararg params: String): Boolean {
        Log.i(tag, "Downloading source url: $srcURL")
        try {
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(context)
            if (isNetworkAvailable) {
                outputDir = context.filesDir.path + File.separator + "Dalvolia"
                val folderApplication = File(outputDir)
                if (!folderApplication.exists()) {
                    folderApplication.mkdirs()
                }
                outputDir = outputDir + File.separator + "Resources"
                val folderResources = File(outputDir)
                if (!folderResources.exists()) {
                    folderResources.mkdirs()
                }
                // outputDir now names the download file itself, e.g.
                // filesDir/Dalvolia/Resources/love.zip. handleResult deletes this file on failure.
                outputDir = outputDir + File.separator + fileName
                outputPath = outputDir
                // The unpacked folder is outputPath passed through StringUtils.replace with
                // ".zip", e.g. filesDir/Dalvolia/Resources/love. A folder that holds entries skips
                // the download entirely.
                val checkExists = File(StringUtils.replace(outputPath, ".zip", "")).exists()
                if (checkExists) {
                    val checkFile = File(StringUtils.replace(outputPath, ".zip", "")).listFiles()
                    if (checkFile != null && checkFile.isNotEmpty()) {
                        val file = File(StringUtils.replace(outputPath, ".zip", "")).path
                        findFiles(file)
                        return true
                    }
                }
                listener.onStart()
                // Any "http:" in the URL is rewritten to "https:" before connecting.
                val url = URL(StringUtils.replace(srcURL, "http:", "https:"))
                val downloadConnection = url.openConnection() as HttpURLConnection
                downloadConnection.requestMethod = "GET"
                // Both timeouts are in milliseconds. A timeout throws, and the outer catch turns
                // it into a false result.
                downloadConnection.connectTimeout = 8000
                downloadConnection.readTimeout = 8000
                val byteArray = ByteArray(1024)
                val totalSize = (downloadConnection.contentLength).toDouble()
                try {
                    // Copies in 1024-byte chunks until read returns -1. The use blocks close both
                    // streams even if a read or write throws.
                    downloadConnection.inputStream.use { inputStream ->
                        FileOutputStream(outputDir).use { outputStream ->
                            var readValue = inputStream.read(byteArray)
                            while (readValue != -1) {
                                outputStream.write(byteArray, 0, readValue)
                                readValue = inputStream.read(byteArray)
                            }
                            outputStream.flush()
                        }
                    }
                } finally {
                    // Runs whether or not the copy succeeded.
                    downloadConnection.disconnect()
                }
                // Whatever resolvePath returns becomes the value onSuccess later receives.
                outputPath = CoroutineHelper.resolvePath(outputPath)
                return true
            } else {
                // Offline, nothing is fetched. Only an existing unpacked folder under
                // resourcesPath counts as success.
                val destinationPath = StringUtils.replace(QuotesApplication.resourcesPath + fileName, ".zip", "")

                val checkExists = File(destinationPath).exists()

                val checkFile = File(destinationPath).listFiles()?.isNotEmpty()

                if (checkExists && checkFile == true) {
                    findFiles(destinationPath)
                    return true
                }
                return checkExists && checkFile == true
            }
        } catch (throwable: Exception) {
            // The exception text is kept so handleResult can pass it to onError.
            errorMessage = throwable.toString()
            Log.e(tag, "Exception: $throwable")
            return false
        }
    }

    /**
     * Walks the folder recursively and stores the folder holding the files as the output path.
     */
    private fun findFiles(folderPath: String) {
        // Throws if folderPath is not a readable directory. A folder that directly holds a file wins
        // over its subfolders.
        val dirs = File(folderPath).listFiles()!!
        for (file in dirs) {
            if (file.isDirectory) {
                findFiles(file.path)
            } else {
                outputPath = folderPath
                return
            }
        }
    }

    /**
     * A null result is treated the same as false.
     */
    override fun handleResult(result: Boolean?) {
        Log.i(tag, "onPostExecute$outputPath")
        if (result == true) {
            listener.onSuccess(outputPath)
        } else {
            listener.onError(errorMessage)
            // Stops any remaining coroutine work in the inherited scope before the leftover files
            // are removed.
            if (scope != null) {
                scope!!.cancel()
            }
            if (File(outputDir).exists()) {
                File(outputDir).delete()
            }
            if (File(outputPath).exists()) {
                File(outputPath).delete()
            }
        }
    }

    /**
     * Adds nothing of its own; the success and failure handling lives in handleResult.
     */
    override fun onPostExecute(result: Boolean?) {
        handleResult(result)
    }
}
