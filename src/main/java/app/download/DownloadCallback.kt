package app.download

/**
 * Receives notifications about the state of a download.
 */
interface DownloadCallback {

    fun onStart()

    /**
     * On success the task passes its output path; on failure, the exception text.
     */
    fun onSuccess(result: String)

    fun onError(messageError: String)
}
