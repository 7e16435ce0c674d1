/*
 * A coroutine exception handler that, only on API 26 and 27, passes each exception to the thread's
 * uncaught-exception pre-handler and does nothing on other versions. It finds the pre-handler by
 * reflectively calling Thread.getUncaughtExceptionPreHandler. The lookup is cached in a volatile
 * field whose initial value is the handler itself, a sentinel meaning not yet looked up. After the
 * first call the field holds the Method or null, so a failed lookup is never retried.
 */
package app.coroutines

import android.annotation.SuppressLint
import android.os.Build
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlinx.coroutines.CoroutineExceptionHandler

class PreHandlerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this

    @SuppressLint("DiscouragedPrivateApi")
    private fun getUncaughtExceptionPreHandler(): Thread.UncaughtExceptionHandler? {
        val _preHandler0 = _preHandler
        val preHandlerMethod = when {
            _preHandler0 !== this -> _preHandler0 as Method?
            else -> {
                try {
                    // The method is kept only if it is public and static, because it is invoked
                    // with a null receiver.
                    Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                        .takeIf { Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers) }
                } catch (e: Throwable) {
                    null
                }.also { preHandlerMethod ->
                    _preHandler = preHandlerMethod
                }
            }
        }
        // This returns null when no method was cached or when its result is not an
        // UncaughtExceptionHandler; exceptions thrown by invoke propagate out of handleException.
        return preHandlerMethod?.invoke(null) as? Thread.UncaughtExceptionHandler
    }

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in 26..27) {
            getUncaughtExceptionPreHandler()?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
