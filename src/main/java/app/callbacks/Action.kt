/*
 * Declares a generic action type whose implementers do their work through one no-argument perform
 * call.
 */
package app.callbacks

interface Action<T> : BaseAction {
    fun perform()

}
