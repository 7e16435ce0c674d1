package com.alvinex.creator.maker.dalvolia.app.modules.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AsyncTaskCoroutine<I, O> {
    protected var scope: CoroutineScope? = null
    private var result: O? = null

    // Cleared when the user cancels (setActive(false)): the result then reaches no handler.
    var active = true

    protected abstract fun doInBackground(vararg input: I): O

    protected open fun onPostExecute(result: O?) { handleResult(result) }

    // The result handler the subclasses write; onPostExecute hands the result to it.
    open fun handleResult(result: O?) {}

    fun execute(vararg input: I) {
        GlobalScope.launch(Dispatchers.Main) {
            scope = this
            callAsync(*input)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun callAsync(vararg input: I) {
        withContext(Dispatchers.IO) { result = doInBackground(*input) }
        GlobalScope.launch(Dispatchers.Main) { if (active) onPostExecute(result as O) }
    }
}
