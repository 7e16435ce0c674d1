/*
 * Declares a cloneable call that wraps an OkHttp Request, is queued with a Callback, and can be
 * cancelled.
 */
package net.jalvovia

import okhttp3.Callback
import okhttp3.Request

interface Call : Cloneable {
    fun request(): Request
    fun enqueue(responseCallback: Callback)
    fun cancel()
    fun isExecuted(): Boolean

    interface Factory {
        fun newCall(request: Request): Call
    }
}
