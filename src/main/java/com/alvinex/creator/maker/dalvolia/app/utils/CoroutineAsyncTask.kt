/*
 * Runs AsyncTask-style callbacks on coroutines: execute calls onPreExecute on the caller's thread,
 * runs doInBackground on the default dispatcher, then passes its result to onPostExecute on the
 * main thread.
 */
package com.alvinex.creator.maker.dalvolia.app.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class CoroutineAsyncTask<Params, Progress, Result> {
    var isCancelled: Boolean = false

    open fun onPreExecute() {}
    abstract fun doInBackground(vararg params: Params?): Result
    open fun onPostExecute(result: Result?) {}

    fun execute(vararg params: Params) {
        onPreExecute()
        // GlobalScope ties the work to no lifecycle, so it keeps running after its caller is gone.
        GlobalScope.launch(Dispatchers.Default) {
            val result = doInBackground(*params)
            withContext(Dispatchers.Main) {
                onPostExecute(result)
            }
        }
    }

    fun publishProgress(vararg progress: Progress) {
        // Each call queues its own main-thread coroutine, so updates arrive after publishProgress
        // has returned.
        GlobalScope.launch(Dispatchers.Main) {
            onProgressUpdate(*progress)
        }
    }

    open fun onProgressUpdate(vararg values: Progress?) {}

    open fun onCancelled(result: Result?){}

    fun cancel(mayInterruptIfRunning: Boolean) {}
}
