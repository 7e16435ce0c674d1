package state

/**
 * The state of a one-off request: still loading, failed with a message, or done with its data.
 */
sealed class UiState<T> {
    class Loading<T> : UiState<T>()
    class Error<T>(val message: String) : UiState<T>()
    class Success<T>(val data: T) : UiState<T>()
}
