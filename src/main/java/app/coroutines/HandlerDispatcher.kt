package app.coroutines

import cc.s0_2
import cc.w_2

/**
 * HandlerContext, built in MainHandlers, is assigned to this type.
 */
abstract class HandlerDispatcher : s0_2(), w_2
