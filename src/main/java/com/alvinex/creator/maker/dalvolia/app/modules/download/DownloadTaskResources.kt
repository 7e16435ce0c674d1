/*
 * Downloads one font or pattern file into app-private storage under filesDir/Dalvolia and reports
 * the outcome to a DownloadCallback. doInBackground builds the target path from the download type,
 * the preference key and the URL's extension. It skips the network when that file exists and
 * PrefsHelper still holds expectedValue under the key; otherwise it streams the response to disk
 * and then stores expectedValue. handleResult either passes the file path to onSuccess, or deletes
 * the file and passes the error text to onError. handleResult reads the lateinit destFilePath,
 * which only doInBackground assigns, so doInBackground must run first.
 */
package com.alvinex.creator.maker.dalvolia.app.modules.download

import android.content.Context
import android.util.Log

import kotlinx.coroutines.cancel

import app.download.DownloadCallback

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import prefs.PrefsHelper

import billing.NetworkUtils

class DownloadTaskResources(
    mContext: Context,
    expectedValue: String?,
    srcURL: String,
    prefKey: String?,
    downloadType: DownloadType,
    callback: DownloadCallback?
) : AsyncTaskCoroutine<String, Boolean>() {

    private var context: Context = mContext
    private var expectedValue: String? = expectedValue
    private var srcURL: String = srcURL
    private var prefKey: String? = prefKey
    private var downloadType: DownloadType = downloadType
    private var callback: DownloadCallback? = callback

    private val TAG: String = DownloadTaskResources::class.java.simpleName

    /**
     * Takes a [DownloadStatusListener], which hears the same events under AsyncTask's names.
     */
    constructor(
        mContext: Context,
        expectedValue: String?,
        srcURL: String,
        prefKey: String?,
        downloadType: DownloadType,
        listener: DownloadStatusListener
    ) : this(mContext, expectedValue, srcURL, prefKey, downloadType, object : DownloadCallback {
        // A null prefKey reaches onPreExecute as an empty string. onError's message is dropped,
        // because onCancelled takes no arguments.
        override fun onStart() = listener.onPreExecute(downloadType, prefKey.orEmpty())
        override fun onSuccess(result: String) = listener.onPostExecute(downloadType, result)
        override fun onError(messageError: String) = listener.onCancelled()
    })

    private var fileExtension: String = ""
    private var filePath: String = ""
    lateinit var destFilePath: String

    private var errorMessage: String = ""

    init {
        fileExtension =
            srcURL.substring(srcURL.lastIndexOf("."))
    }

    override fun doInBackground(vararg params: String): Boolean {

            // The result stays true only when the cached file is reused or the whole response has
            // been written.
            var result = true
        try {
            destFilePath =
                context!!.filesDir.path + File.separator + "Dalvolia"
            val f = File(destFilePath)
            if (!f.exists()) {
                f.mkdirs()
            }

            // Fonts go in a "Font" subfolder. Patterns sit directly in "Dalvolia".
            if (downloadType === DownloadType.FONT) {
                destFilePath =
                    destFilePath + File.separator + "Font"
                val f1 = File(destFilePath)
                if (!f1.exists()) {
                    f1.mkdirs()
                }
            }

            // For example, prefKey "abc" with ".ttf" gives filesDir/Dalvolia/Font/abc.ttf. A null
            // prefKey becomes the text "null" in the name.
            destFilePath = destFilePath + File.separator + prefKey + fileExtension
            filePath = destFilePath

            // The file is reused when the stored value for this key still matches
            if (File(destFilePath).exists() && PrefsHelper.get(
                    prefKey!!,
                    ""
                ).equals(expectedValue)
            ) {
                return true
            }

            // When the network is unavailable, onStart is never called and false is returned with
            // errorMessage unchanged.
            if (NetworkUtils.isNetworkAvailable(context!!)) {
                callback!!.onStart()
                // Every "http:" in the source URL is rewritten to "https:" before the connection
                // is opened.
                var url =
                    URL(
                        srcURL.replace(
                            "http:",
                            "https:"
                        )
                    ).openConnection() as HttpURLConnection
                url.setRequestMethod("GET")
                // A connect or read that takes longer than 8000 ms throws, and the catch below
                // turns that into a false result.
                url.setConnectTimeout(8000)
                url.setReadTimeout(8000)
                val BUFFER_SIZE = 1024
                var file = ByteArray(BUFFER_SIZE)
                var inputStream: InputStream = url.getInputStream()
                val outputStream = FileOutputStream(destFilePath)

                // Copies in chunks of up to 1024 bytes, writing only the len bytes that each read
                // filled, until read returns -1 at end of stream.
                while (true) {
                    val len = inputStream.read(file)
                    if (len == -1) {
                        break
                    }
                    outputStream.write(file, 0, len)
                }

                outputStream.flush()
                outputStream.close()
                inputStream.close()
                // The stored value marks the file current only once it is fully written.
                PrefsHelper.put(prefKey!!, expectedValue)
            } else {
                result = false
            }
        } catch (e: Exception) {
            // HttpURLConnection.getInputStream throws for error status codes, so an HTTP failure
            // also ends up here with its text in errorMessage.
            result = false
            errorMessage = e.toString()
            Log.e(TAG, "Exception: $e")
        }

        return result
    }

    override fun handleResult(result: Boolean?){
        Log.i(TAG, "onPostExecute$filePath")
        if(result == true){
            callback!!.onSuccess(filePath)
        }else{
            if(scope != null){
                scope!!.cancel()
            }
            // Remove a partly written file
            if (File(destFilePath).exists()) {
                File(destFilePath).delete()
            }
            callback!!.onError(errorMessage)
        }
    }

    /**
     * Its methods receive events only through the adapter in the secondary constructor, which
     * never calls onProgressUpdate.
     */
    interface DownloadStatusListener {
        fun onPreExecute(downloadType: DownloadType, name: String)
        fun onProgressUpdate(progress: Int, currentFile: String)
        fun onCancelled()
        fun onPostExecute(downloadType: DownloadType, path: String)
    }

    /**
     * FONT adds a "Font" subfolder to the path; PATTERN files go straight into "Dalvolia".
     */
    enum class DownloadType {
        FONT,
        PATTERN
    }
}
