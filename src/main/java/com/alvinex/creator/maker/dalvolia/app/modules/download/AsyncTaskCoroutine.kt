package com.alvinex.creator.maker.dalvolia.app.modules.download

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal abstract class AsyncTaskCoroutine<I, O> {
    private var scope: CoroutineScope? = null
    private var result: O? = null

    protected abstract fun doInBackground(vararg input: I): O

    protected open fun onPostExecute(result: O) {}

    fun <T> execute(vararg input: I) {
        GlobalScope.launch(Dispatchers.Main) {
            scope = this
            callAsync(*input)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun callAsync(vararg input: I) {
        withContext(Dispatchers.IO) { result = doInBackground(*input) }
        GlobalScope.launch(Dispatchers.Main) { onPostExecute(result as O) }
    }
}
