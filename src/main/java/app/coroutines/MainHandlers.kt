/*
 * Creates asynchronous Handlers for a given Looper. On Android P and later it calls
 * Handler.createAsync reflectively. On older versions it tries the three-argument constructor with
 * async set to true. The object's initializer wraps a main-looper handler in a coroutine
 * dispatcher, and runCatching turns any failure into null.
 */
package app.coroutines

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainHandlers {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val main: kotlinx.coroutines.android.HandlerDispatcher? = runCatching {
            createHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod(
                "createAsync", Looper::class.java
            )
            return method.invoke(null, looper) as Handler
        }

        // Only NoSuchMethodException falls back to an ordinary synchronous Handler; other
        // reflection errors propagate to the caller.
        return try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
            constructor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
