/*
 * Wraps a Retrofit call so that callers get every outcome as a Result inside a successful
 * Response, never through onFailure. enqueue hands the delegate a ResultCallback, which turns
 * error statuses, empty bodies and transport failures into Result.failure. The other Call methods
 * pass straight to the delegate, and execute throws, so only asynchronous use works.
 */
package result.call

import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ResultCall<T : Any>(
    private val delegate: Call<T>
) : Call<Result<T>> {

    override fun enqueue(callback: Callback<Result<T>>) {
        // Passing this wrapper lets the callback report it, not the delegate, as the finished
        // call.
        delegate.enqueue(ResultCallback(callback, this))
    }

    override fun execute(): Response<Result<T>> {
        throw UnsupportedOperationException("ResultCall supports only enqueue")
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun clone(): Call<Result<T>> {
        return cloneCall()
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun isExecuted(): Boolean {
        return delegate.isExecuted
    }

    /**
     * A Retrofit call runs once, so the delegate is cloned and the fresh copy wrapped.
     */
    fun cloneCall(): Call<Result<T>> {
        return ResultCall(delegate.clone())
    }

    class ResultCallback<T : Any>(
        private val callback: Callback<Result<T>>,
        private val resultCall: ResultCall<T>
    ) : Callback<T> {

        override fun onResponse(call: Call<T>, response: Response<T>) {

            if (response.isSuccessful) {

                // A 2xx reply with a null body, such as an empty 204, still becomes a failure,
                // keeping the raw status code.
                callback.onResponse(
                    resultCall, Response.success(response.raw().code, response.body()?.let { Result.success(it) } ?: Result.failure<T>(HttpException(response))))

            } else {

                // Error statuses are wrapped in Response.success as well.
                callback.onResponse(resultCall, Response.success(
                    Result.failure<T>(HttpException(response))
                ))

            }

        }

        override fun onFailure(call: Call<T>, t: Throwable) {

            // Timeouts and connection errors are IOException; other errors keep their own
            // localized message.
            val errorMessage = if (t is IOException) "No internet connection"
            else if (t is HttpException) "Something went wrong!"
            else t.localizedMessage

            callback.onResponse(resultCall, Response.success(
                    Result.failure<T>(RuntimeException(errorMessage, t))
            ))

        }
    }
}
