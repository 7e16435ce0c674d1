package app.contract

import android.content.Context
import android.content.Intent

/**
 * Contract that turns an input into an [Intent] and a result back into an output.
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Creates the intent for the given input.
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Converts a result code and its data intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * A non-null wrapper marks a result as present even when its value itself is null.
     */
    public class SynchronousResult<T>(public val value: T)

    /**
     * Returns null unless overridden.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null
}
