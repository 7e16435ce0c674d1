@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutines

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Copy of kotlinx's HandlerDispatcher; MainHandlers builds kotlinx's own one (asCoroutineDispatcher).
 */
abstract class HandlerDispatcher : MainCoroutineDispatcher(), Delay
