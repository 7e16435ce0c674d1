package app.dialogs

/**
 * An action run by a tap on a link or a dialog button.
 */
fun interface ClickCallback {
    fun onClick()
}
