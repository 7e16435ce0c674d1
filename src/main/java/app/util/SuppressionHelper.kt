/*
 * Forwards Throwable.addSuppressed through a Method found by reflection, so nothing is attached
 * when the method is absent. Also wraps java.util.Random as a Kotlin Random. The lookup runs once,
 * when SuppressedMethodHolder is first initialised.
 */
package app.util

import java.lang.reflect.Method
import kotlin.random.Random
import kotlin.random.asKotlinRandom

open class SuppressionHelper {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        try {
            SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
        } catch (e: Throwable) {
            throw rethrow(e)
        }
    }

    open fun createRandom(): Random {
        return java.util.Random().asKotlinRandom()
    }

    /**
     * Throws its argument; the return type only allows throw rethrow(e). So exceptions from
     * invoke, such as InvocationTargetException, propagate unchanged.
     */
    private fun rethrow(exception:Throwable): RuntimeException {
       throw exception
    }

    object SuppressedMethodHolder {
        /**
         * Throwable.addSuppressed method or `null`.
         */
        @JvmField
        val addSuppressedMethod: Method? = run {
            val throwableMethods = Throwable::class.java.methods
            var addSuppressed: Method? = null
            for (throwableMethod in throwableMethods) {
                if (throwableMethod.name == "addSuppressed" &&
                    throwableMethod.parameterTypes.singleOrNull() == Throwable::class.java
                ) {
                    addSuppressed = throwableMethod
                    break
                }
            }
            // getSuppressed lookup; the result is not used
            for (throwableMethod in throwableMethods) {
                if (throwableMethod.name == "getSuppressed") break
            }
            addSuppressed
        }
    }
}
