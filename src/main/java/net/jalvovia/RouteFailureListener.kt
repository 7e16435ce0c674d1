/*
 * Receives a Route and the IOException its connection attempt failed with.
 */
package net.jalvovia

import app.utils.DalvoliaUtils
import java.io.IOException

interface RouteFailureListener {
    fun connectFailed(route: Route, failure: IOException)

    companion object {
        val NONE = DalvoliaUtils()
    }
}
