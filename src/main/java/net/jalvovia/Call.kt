package net.jalvovia

interface Call : Cloneable {
    fun request(): Request
    fun enqueue(responseCallback: Callback)
    fun cancel()
    fun isExecuted(): Boolean

    interface Factory {
        /**
         * Creates a call for the given request.
         */
        fun newCall(request: Request): Call
    }
}
